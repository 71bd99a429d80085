package com.welbefen.iitsafalta.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.JWPlayerViewExample;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity;

import core.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoTest extends StudyBase {

    @Test
    public void explore() {
        signIn("1");
        SubjectChapterVIewActivity hub = StudyMaterialTest.hub("1", "kinematics", "video");
        settle(1500);
        tapRow(hub.recycle_chapter_video, 1);
        JWPlayerViewExample v = follow(hub, JWPlayerViewExample.class);
        settle(1500);
        MediaPlayer p = (MediaPlayer) v.mPlayerView.getPlayer();
        System.out.println("V " + visibleTexts(v.getWindow().getDecorView()) + " state " + p.state + " auto " + p.getAutostart() + " list " + p.getPlaylist());
        System.out.println("FILE " + p.getPlaylist().get(0).mediaUrl + " media " + v.mediaId);
        // An installed app carries its signing certificate; Robolectric's package has none.
        org.robolectric.Shadows.shadowOf(v.getPackageManager()).getInternalMutablePackageInfo(v.getPackageName()).signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("3082010a")};
        v.download_video.performClick();
        settle(2500);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " path " + v.downloadedFilePath);
    }
}
