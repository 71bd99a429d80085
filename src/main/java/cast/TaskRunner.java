/*
 * A Runnable whose work is picked by type. Type 0 times out a RequestTracker. Type 1 drains a
 * MessengerClient's queue. Any other type runs a Runnable through a per-thread deque, so tasks
 * started from inside a task run one after another instead of nested.
 */
package cast;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.common.base.Preconditions;
import executors.TaskQueue;
import ipc.MessengerClient;
import ipc.MessengerHolder;
import ipc.MessengerRef;
import ipc.MessengerRequest;
import ipc.RequestTimeoutTask;

import java.util.Deque;
import java.util.concurrent.TimeUnit;

public final class TaskRunner implements Runnable
{
	public final int type;
	public final Object target;

	public TaskRunner(Object target, int type)
	{
		this.type = type;
		this.target = target;
	}

	@Override
	public final void run()
	{
		switch (this.type)
		{
			case 0:
			{
				// Timeout of a tracked request.
				RequestTracker tracker = (RequestTracker) this.target;
				synchronized (RequestTracker.LOCK)
				{
					// cancelRequest takes LOCK again, which is fine because monitors are
					// re-entrant. If the request already finished, the timeout does nothing.
					if (tracker.requestId != -1L)
						tracker.cancelRequest(15);
					return;
				}
			}
			case 1:
			{
				// Sends queued requests while the connection is in state 2.
				MessengerClient connection = (MessengerClient) this.target;
				while (true)
				{
					MessengerRequest request;
					synchronized (connection)
					{
						// The connection lock is held only while picking a request, so sending
						// happens unlocked and the state is checked again on each pass.
						if (connection.state != 2)
							return;

						if (connection.pendingRequests.isEmpty())
						{
							connection.onIdle();
							return;
						}

						request = (MessengerRequest) connection.pendingRequests.poll();
						// The request is recorded under its id, and a 30-second timeout is
						// scheduled before the message leaves, so a quick reply can always find
						// it.
						connection.activeRequests.put(request.id, request);
						connection.owner.executor.schedule(new RequestTimeoutTask(0, connection, request), 30L, TimeUnit.SECONDS);
					}

					if (Log.isLoggable("MessengerIpcClient", Log.DEBUG))
						Log.d("MessengerIpcClient", "Sending " + request);

					Context context = connection.owner.context;
					Messenger replyTo = connection.messenger;
					Message message = Message.obtain();
					// what and arg1 carry the request's code and id. The bundle adds the one-way
					// flag, this package's name and the request data.
					message.what = request.what;
					message.arg1 = request.id;
					message.replyTo = replyTo;
					Bundle bundle = new Bundle();
					bundle.putBoolean("oneWay", request.isOneWay());
					bundle.putString("pkg", context.getPackageName());
					bundle.putBundle("data", request.data);
					message.setData(bundle);
					try
					{
						MessengerHolder holder = connection.holder;
						Messenger messenger = (Messenger) holder.messenger;
						// The plain messenger is preferred and the compat one is the fallback.
						// With neither, the IllegalStateException escapes run because only
						// RemoteException is caught.
						if (messenger != null)
						{
							messenger.send(message);
							continue;
						}

						MessengerRef ref = (MessengerRef) holder.compatMessenger;
						if (ref == null)
							throw new IllegalStateException("Both messengers are null");

						ref.messenger.send(message);
					}
					catch (RemoteException e)
					{
						// The connection is failed with code 2, and the loop then rechecks the
						// state before sending anything more.
						connection.fail(2, e.getMessage());
					}
				}
			}
			default:
			{
				// Runs tasks posted on this thread one after another instead of nesting them.
				Runnable task = (Runnable) this.target;
				Deque deque = (Deque) TaskQueue.LOCAL_QUEUE.get();
				Preconditions.checkNotNull(deque);
				deque.add(task);
				// If another task is already running on this thread, the new one is only queued.
				// For example, A posts B, B is added at size 2, and B runs after A is removed.
				if (deque.size() <= 1)
				{
					do
					{
						task.run();
						// The finished task is removed only after it runs, so the deque is
						// non-empty while any task is running.
						deque.removeFirst();
						task = (Runnable) deque.peekFirst();
					} while (task != null);
				}
				return;
			}
		}
	}
}
