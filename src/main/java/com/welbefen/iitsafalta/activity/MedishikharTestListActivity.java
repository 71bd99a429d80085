/*
 * Lists the student's tests in four sections (open, upcoming, missed, submitted), each shown by
 * its own adapter. onCreate clears the local quiz tables, attaches the adapters to four empty full
 * lists, and then posts the student, class and device ids to the test list URL, with
 * MedishikharTestListListener handling the reply. Searching swaps each adapter's shown list for a
 * filtered copy of its full list, while taps index into the shown list. Tapping an open test
 * checks membership and the date window, tapping a submitted test requires its end to have passed,
 * and tapping a missed test goes straight to the instructions. Every navigation logs a page view
 * that starts at pageStartTime.
 */
package com.welbefen.iitsafalta.activity;

import listeners.TestActionListener;
import listener.TestItemListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.db.QuizDatabase;
import app.listeners.MedishikharTestListListener;
import app.network.DialogUtils;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import session.SessionManager;

import model.TestItem;

import connectivity.NetworkUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.AnalyserTestMissedListAdapter;
import com.welbefen.iitsafalta.adapter.AnalyserTestOpenListAdapter;
import com.welbefen.iitsafalta.adapter.AnalyserTestSubmitListAdapter;
import com.welbefen.iitsafalta.adapter.AnalyserTestUpcomingListAdapter;
import com.welbefen.iitsafalta.utility.App;



import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;

public class MedishikharTestListActivity extends AppCompatActivity {

	@BindView(R.id.recycle_open_test)
	public RecyclerView recycle_open_test;

	@BindView(R.id.recycle_submit_test)
	public RecyclerView recycle_submit_test;

	@BindView(R.id.recycle_upcoming_test)
	public RecyclerView recycle_upcoming_test;

	@BindView(R.id.recycle_missed_test)
	public RecyclerView recycle_missed_test;

	@BindView(R.id.class_id_selected)
	public TextView class_id_selected;

	@BindView(R.id.main_subject_name)
	public TextView main_subject_name;

	@BindView(R.id.searchTest)
	public SearchView searchTest;

	/**
	 * filterTests replaces each adapter's list field, while the four ArrayLists below keep the
	 * unfiltered data.
	 */
	public AnalyserTestOpenListAdapter openAdapter;
	public AnalyserTestSubmitListAdapter submitAdapter;
	public AnalyserTestUpcomingListAdapter upcomingAdapter;
	public AnalyserTestMissedListAdapter missedAdapter;
	public TestActionListener actionListener;
	public TestItemListener syllabusListener;

	/**
	 * These are created empty in onCreate and handed to the adapters. filterTests always reads
	 * them as the source, so shortening the query brings back hidden items.
	 */
	public ArrayList<TestItem> submittedTests;
	public ArrayList<TestItem> missedTests;
	public ArrayList<TestItem> openTests;
	public ArrayList<TestItem> upcomingTests;
	public ApiClient apiClient;
	/**
	 * currentTime is parsed with the dd-MM-yyyy HH:mm:ss format when a test is tapped; text that
	 * does not match makes parse throw, the exception is printed, and the tap opens nothing.
	 * pageStartTime is stamped in onCreate.
	 */
	public String currentTime = "", pageStartTime = "", pageEndTime = "";

	public static final int DEFAULT_INDEX = 0;

	@OnClick(R.id.ic_back_btn)
	public void onBackclick(View v){
		// Logs the visit and then opens the dashboard, finishing this screen.
		pageEndTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

		ApiClient apiClient = new ApiClient(MedishikharTestListActivity.this);
		apiClient.logPageView("Medishikhar Test List", "Medishikhar Test List Screen", ApiUrls.medishikharTestListUrl,
				"Dashboard Screen", pageStartTime, pageEndTime, "success");

		startActivity(new Intent(this, MainDashboardActivity.class));
	    finish();
	}

	/**
	 * Builds the same kind of activity record as the instruction screen, with this list's URL and
	 * the dashboard as the referrer, and sends it through the apiClient field set in onCreate.
	 */
	public final void sendPageLog(String status) {
		String currentTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

		JSONObject param = new JSONObject();
		try {
			// Concatenating with "" turns a null studentId into the text "null".
			param.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId);
			param.put("title", "Medishikhar List");
			param.put("page_name", "Medishikhar List Screen");
			param.put("page_link", ApiUrls.medishikharTestListUrl);
			param.put("referral_page", "Dashboard Screen");
			param.put("ip_address", App.androidId);
			param.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
			param.put("date_time", currentTime);
			param.put("status", status);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		apiClient.getJson(ApiUrls.storeUserActivityUrl, param);
	}

	@Override
	public final void onBackPressed() {
		// Default back handling runs first, and the log and the dashboard start still follow.
		super.onBackPressed();
		pageEndTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

		ApiClient apiClient = new ApiClient(MedishikharTestListActivity.this);
		apiClient.logPageView("Medishikhar Test List", "Medishikhar Test List Screen", ApiUrls.medishikharTestListUrl,
				"Dashboard Screen", pageStartTime, pageEndTime, "success");

		startActivity(new Intent(this, MainDashboardActivity.class));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_test_series_list);
		ButterKnife.bind(this);
		main_subject_name.setText("Medishikhar");
		submittedTests = new ArrayList<>();
		missedTests = new ArrayList<>();
		openTests = new ArrayList<>();
		upcomingTests = new ArrayList<>();
		class_id_selected.setText("Your Selected Class " + SessionManager.getInstance(this).getClassName());
		QuizDatabase localDataStore = new QuizDatabase(this);
		// Every time this screen is created, all local quiz tables are wiped.
		localDataStore.clearAllTables();
		// Each RecyclerView needs its own LinearLayoutManager, because RecyclerView refuses a
		// layout manager that is already attached to another one. Orientation 1 is
		// LinearLayoutManager.VERTICAL, the same as the default constructor's.
		LinearLayoutManager layoutManager1 = new LinearLayoutManager(MedishikharTestListActivity.this);
		recycle_missed_test.setLayoutManager(layoutManager1);
		LinearLayoutManager layoutManager2 = new LinearLayoutManager(recycle_missed_test.getContext(), 1, false);
		recycle_submit_test.setLayoutManager(layoutManager2);
		LinearLayoutManager layoutManager3 = new LinearLayoutManager(recycle_submit_test.getContext(), 1, false);
		recycle_upcoming_test.setLayoutManager(layoutManager3);
		LinearLayoutManager layoutManager4 = new LinearLayoutManager(recycle_upcoming_test.getContext(), 1, false);
		recycle_open_test.setLayoutManager(layoutManager4);
		// Only the open list has nested scrolling turned off.
		recycle_open_test.setNestedScrollingEnabled(false);
		pageStartTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
		// The server format parses the tests' start and end dates, myFormat parses currentTime,
		// and formatterTime turns dates into clock strings for isTimeBefore. All three are
		// captured by the listeners below.
		SimpleDateFormat formatterTime = new SimpleDateFormat("HH:mm:ss");
		SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		// Both submitting and each keystroke re-filter. Returning false leaves SearchView to run
		// its own default handling as well.
		searchTest.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				filterTests(MedishikharTestListActivity.this, query);
				return false;
			}

			@Override
			public boolean onQueryTextChange(String query) {
				filterTests(MedishikharTestListActivity.this, query);
				return false;
			}
		});
		// from picks which adapter's shown list position indexes: upcome, miss, open or submit,
		// compared case-insensitively. Any other value opens nothing.
		syllabusListener = new TestItemListener() {
			@Override
			public void onItemClick(int position, String from) {
				// This log uses analyzerTestListUrl as the page link, while the back handlers use
				// medishikharTestListUrl.
				pageEndTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

				ApiClient apiClient = new ApiClient(MedishikharTestListActivity.this);
				apiClient.logPageView("Medishikhar Test List", "Medishikhar Test List Screen", ApiUrls.analyzerTestListUrl,
						"Dashboard Screen", pageStartTime, pageEndTime, "success");


				// The checks are separate ifs, but at most one can match because the four values
				// differ. The upcoming and submit adapters expose their lists as items, and the
				// open and missed adapters as tests.
				if (from.equalsIgnoreCase("upcome"))
					startActivity(new Intent(MedishikharTestListActivity.this, MedishikharTestSyllabusActivity.class).putExtra("aits_id", upcomingAdapter.items.get(position).testId));
				if (from.equalsIgnoreCase("miss"))
					startActivity(new Intent(MedishikharTestListActivity.this, MedishikharTestSyllabusActivity.class).putExtra("aits_id", missedAdapter.tests.get(position).testId));
				if (from.equalsIgnoreCase("open"))
					startActivity(new Intent(MedishikharTestListActivity.this, MedishikharTestSyllabusActivity.class).putExtra("aits_id", openAdapter.tests.get(position).testId));
				if (from.equalsIgnoreCase("submit"))
					startActivity(new Intent(MedishikharTestListActivity.this, MedishikharTestSyllabusActivity.class).putExtra("aits_id", submitAdapter.items.get(position).testId));
			}
		};
		actionListener = new TestActionListener() {
			@Override
			public void onTestAction(int position, String from) {
				// position refers to the list each adapter currently shows.
				final List<TestItem> openTests = openAdapter.tests;
				// These locals shadow the fields of the same names: they are the filtered lists
				// now on screen, not the full data.
				final List<TestItem> missedTests = missedAdapter.tests;
				final List<TestItem> submittedTests = submitAdapter.items;

				pageEndTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

				ApiClient apiClient = new ApiClient(MedishikharTestListActivity.this);
				apiClient.logPageView("Medishikhar Test List", "Medishikhar Test List Screen", ApiUrls.analyzerTestListUrl,
						"Dashboard Screen", pageStartTime, pageEndTime, "success");


				// Free tests and tests with subscribed "yes" must pass the time window. Any
				// other open test shows the purchase dialog.
				if (from.equalsIgnoreCase("open")) {
					// The comparison is case-insensitive, so "FREE" also passes.
					if (openTests.get(position).membershipType.equalsIgnoreCase("free")) {
						try {
							Date startDateLocal = serverFormat.parse((openTests.get(position).startDate));

							Date endDateLocle = serverFormat.parse((openTests.get(position).endDate));

							Date currentDate = myFormat.parse(currentTime);

							// The test opens when start < now and end is not before now, comparing
							// full dates and times.
							if (startDateLocal.before(currentDate) && !endDateLocle.before(currentDate)) {
								startActivity(new Intent(MedishikharTestListActivity.this, MedishikharTestInstructionActivity.class)
										.putExtra("aits_id", openTests.get(position).testId));
							} else Toast.makeText(MedishikharTestListActivity.this, "Test Is not Open Yet", Toast.LENGTH_LONG).show();
						} catch (ParseException e) {
							e.printStackTrace();
						}
					} else if (openTests.get(position).subscribed.equalsIgnoreCase("yes")) {
						try {
							Date startDateLocal = serverFormat.parse((openTests.get(position).startDate));
							Date endDateLocle = serverFormat.parse((openTests.get(position).endDate));
							Date currentDate = myFormat.parse(currentTime);
							if (startDateLocal.before(currentDate) && !endDateLocle.before(currentDate)) {
								startActivity(new Intent(MedishikharTestListActivity.this, MedishikharTestInstructionActivity.class)
										.putExtra("aits_id", openTests.get(position).testId));
							} else
								Toast.makeText(MedishikharTestListActivity.this, "Test Is not Open Yet", Toast.LENGTH_LONG).show();
						} catch (ParseException e) {
							e.printStackTrace();
						}

					} else DialogUtils.showPurchaseDialog(MedishikharTestListActivity.this);
				}
				if (from.equalsIgnoreCase("submit")) {
					try {
						Date startDateLocal = serverFormat.parse((submittedTests.get(position).startDate));
						// The start and end are also reduced to HH:mm:ss strings so that the
						// fallback below can compare clock times alone.
						String starttime = (formatterTime.format(startDateLocal));

						Date endDateLocle = serverFormat.parse((submittedTests.get(position).endDate));
						String endTime = (formatterTime.format(endDateLocle));
						Date currentDate = myFormat.parse(currentTime);
						String valueOfTime = (formatterTime.format(currentDate));
						// The full date-times are checked first: start and end both before now.
						// Failing that, the clock-only check also requires the end to have passed.
						if (endDateLocle.before(currentDate) && startDateLocal.before(currentDate))
							startActivity(new Intent(MedishikharTestListActivity.this, MedishikharAnalysisActivity.class)
									.putExtra("testId", submittedTests.get(position).testId)
									.putExtra("testName", submittedTests.get(position).testName));
						else if (isTimeBefore(MedishikharTestListActivity.this, starttime, valueOfTime) && isTimeBefore(MedishikharTestListActivity.this, endTime, valueOfTime) && endDateLocle.before(currentDate))
							startActivity(new Intent(MedishikharTestListActivity.this, MedishikharAnalysisActivity.class)
									.putExtra("testId", submittedTests.get(position).testId)
									.putExtra("testName", submittedTests.get(position).testName));
						else
							Toast.makeText(MedishikharTestListActivity.this, "Test Analysis will be available after the test time end", Toast.LENGTH_SHORT).show();
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				// Missed tests skip every membership and time check and go straight to the
				// instruction screen.
				if (from.equalsIgnoreCase("miss"))
					startActivity(new Intent(MedishikharTestListActivity.this, MedishikharTestInstructionActivity.class).putExtra("aits_id", missedTests.get(position).testId)
							.putExtra("testName", missedTests.get(position).testName));
			}
		};

		// All four adapters share one syllabusListener. The upcoming adapter receives no
		// actionListener, so it cannot send action taps.
		openAdapter = new AnalyserTestOpenListAdapter(this, openTests, syllabusListener, actionListener);
		recycle_open_test.setAdapter(openAdapter);
		upcomingAdapter = new AnalyserTestUpcomingListAdapter(this, upcomingTests, syllabusListener);
		recycle_upcoming_test.setAdapter(upcomingAdapter);
		missedAdapter = new AnalyserTestMissedListAdapter(this, missedTests, syllabusListener, actionListener);
		recycle_missed_test.setAdapter(missedAdapter);
		submitAdapter = new AnalyserTestSubmitListAdapter(this, submittedTests, syllabusListener, actionListener);
		recycle_submit_test.setAdapter(submitAdapter);
		// Without a network there is no request and no toast, and all four lists stay empty.
		if (NetworkUtils.isNetworkAvailable(this)) {
			MedishikharTestListListener testResponseListener = new MedishikharTestListListener(this);
			apiClient = new ApiClient(testResponseListener, this);
			JSONObject param = new JSONObject();
			try {
				param.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId);
				param.put("class_id", SessionManager.getInstance(this).getClassId());
				param.put("device_id", App.androidId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			apiClient.postJsonRetry(ApiUrls.medishikharTestListUrl, param);
		}
	}

	/**
	 * Keeps the items of each full list whose testName contains the query, ignoring case under the
	 * default locale. An empty query matches every item, because contains("") is true, which
	 * restores the full lists. Each adapter receives a new list, so the full lists are never
	 * changed.
	 */
	public static void filterTests(MedishikharTestListActivity activity, String query) {
		ArrayList<TestItem> filterList = new ArrayList<>();
		for (TestItem item : activity.openTests) {
			if (item.testName.toLowerCase().contains(query.toLowerCase())) {
				filterList.add(item);
			}
		}

		ArrayList<TestItem> upcomings = new ArrayList<>();
		for (TestItem item : activity.upcomingTests) {
			if (item.testName.toLowerCase().contains(query.toLowerCase())) {
				upcomings.add(item);
			}
		}

		ArrayList<TestItem> missed = new ArrayList<>();
		for (TestItem item : activity.missedTests) {
			if (item.testName.toLowerCase().contains(query.toLowerCase())) {
				missed.add(item);
			}
		}

		ArrayList<TestItem> submittedTestItems = new ArrayList<>();
		for (TestItem item : activity.submittedTests) {
			if (item.testName.toLowerCase().contains(query.toLowerCase())) {
				submittedTestItems.add(item);
			}
		}

		// notifyDataSetChanged redraws each list from its replacement.
		activity.openAdapter.tests=filterList;
		activity.openAdapter.notifyDataSetChanged();

		activity.upcomingAdapter.items = upcomings;
		activity.upcomingAdapter.notifyDataSetChanged();

		activity.missedAdapter.tests = missed;
		activity.missedAdapter.notifyDataSetChanged();

		activity.submitAdapter.items = submittedTestItems;
		activity.submitAdapter.notifyDataSetChanged();
	}

	// Compares only the HH:mm part of both times.
	public static boolean isTimeBefore(MedishikharTestListActivity activity, String startTime, String endTime) {
		// Returns false unless both strings parse and the first is strictly earlier.
		boolean valid = false;

		DateFormat sdf = new SimpleDateFormat("HH:mm");
		Date date1;
		try {
			// parse(String) stops once the HH:mm pattern is matched, so trailing seconds are
			// ignored. For example, "10:15:59" against "10:15:01" compares 10:15 with 10:15 and
			// gives false.
			date1 = sdf.parse(startTime);
			Date date2 = sdf.parse(endTime);
			if (date1.before(date2)) {
				valid = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return valid;
	}
}
