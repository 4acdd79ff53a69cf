/*
 * Covers two flows. In the update flow, home shows a TextPromptDialog offering version 1.2.0, and
 * confirming it starts ApkDdService. The test then runs the service with that same intent and
 * compares the saved APK with the bytes at downUrl. It replays the intent with a missing release
 * to get the error dialog, and feeds version answers straight into home.onSuccess. In the push
 * flow, JPush result broadcasts are sent with DebugLogger switched on, and the test reads the
 * lines PushOperatorHelper logs under its class-name tag.
 */
package com.example.administrator.learningdrops;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.example.administrator.learningdrops.act.index.IndexActivity;
import com.example.administrator.learningdrops.push.PushOperatorHelper;
import com.example.administrator.shawbeframe.dialog.TextPromptDialog;
import com.example.administrator.shawbeframe.json.DebugLogger;
import com.example.administrator.shawbeframe.update.ApkDdService;
import com.example.administrator.shawbeframe.update.dialog.ApkDdCompleteDialog;
import com.example.administrator.shawbeframe.update.dialog.ApkDdErrorDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 47 (app update) and 48 (push tag and alias results). */
public class UpdatePushJobsTest extends JobsTestCase {

    /**
     * Joins the dialog window's texts with " | ", so one expected string covers title, message and
     * buttons, in the order texts() returns them.
     */
    private static String dialogText(DialogFragment dialog) {
        return String.join(" | ", texts(dialog.getDialog().getWindow().getDecorView()));
    }

    /** Runs the update service with the intent the prompt started it with, as the system would. */
    private void runUpdateService(Intent started) {
        // startCommand(0, 1) passes no flags and start id 1. The intent is the one captured from
        // the confirm click, so the service reads the same extras, such as downUrl, that the
        // prompt set.
        Robolectric.buildService(ApkDdService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void startOffersTheNewVersionAndTheUpdateServiceDownloadsIt() throws Exception {
        IndexActivity home = (IndexActivity) launch();
        TextPromptDialog prompt = fragment(home, TextPromptDialog.class);
        assertEquals("版本更新 | 发现新版本 1.2.0\n优化课程搜索，修复已知问题 | 取消 | 确定", dialogText(prompt));
        click(prompt.getDialog().findViewById(R.id.frame_btn_prompt_confirm));
        // getNextStartedService yields the intent that the confirm click started. resolveService
        // then proves the manifest declares a service matching that intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("the update service is declared", home.getPackageManager().resolveService(started, 0));

        runUpdateService(started);
        waitFor("the download", () -> fragment(home, ApkDdCompleteDialog.class) != null);
        ApkDdCompleteDialog complete = fragment(home, ApkDdCompleteDialog.class);
        assertEquals("版本更新 | 新版本已下载完成 | 确定", dialogText(complete));
        // Fetching downUrl again gives the expected bytes. The downloaded file is named after the
        // version, 1.2.0.apk, in the app's external files directory.
        byte[] served = readAll(new URL(started.getStringExtra("downUrl")).openStream());
        assertTrue(served.length > 0);
        assertArrayEquals(served, Files.readAllBytes(new File(home.getExternalFilesDir(null), "1.2.0.apk").toPath()));
        click(complete.getDialog().findViewById(R.id.frame_btn_prompt_confirm));
        assertNull(fragment(home, ApkDdCompleteDialog.class));

        // A release the stand-in does not hold: the failure and its HTTP status.
        runUpdateService(started.putExtra("downUrl", started.getStringExtra("downUrl").replace("app-release", "app-old")));
        waitFor("the failure", () -> fragment(home, ApkDdErrorDialog.class) != null);
        ApkDdErrorDialog error = fragment(home, ApkDdErrorDialog.class);
        assertEquals("版本更新 | 新版本下载失败：HTTP 404 | 确定", dialogText(error));
        click(error.getDialog().findViewById(R.id.frame_btn_prompt_confirm));

        // The version this install has is not offered; an enforced one has no cancel button.
        home.onSuccess(75, "{\"code\":0,\"versionNum\":1,\"versionName\":\"1.0\"}");
        frame();
        assertNull(fragment(home, TextPromptDialog.class));
        home.onSuccess(75, "{\"code\":0,\"versionNum\":2,\"versionName\":\"1.1\",\"enforcement\":1}");
        frame();
        assertEquals(View.GONE, fragment(home, TextPromptDialog.class).getDialog()
                .findViewById(R.id.frame_btn_prompt_cancel).getVisibility());
    }

    /**
     * Builds the broadcast JPush results come in: the RECEIVE_MESSAGE action, the app package as
     * both category and target, plus the operation name and the Serializable JPushMessage. frame()
     * follows each send so the receiver has run before the next delivery.
     */
    private static void deliver(String operation, JPushMessage message) {
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_OPERATION, operation)
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        frame();
    }

    @Test
    public void pushTagAndAliasResultsReachTheOperatorHelper() {
        launch();
        // Logging is on only around the two deliveries. The finally block turns it off even if a
        // delivery throws, so later tests see no extra log lines.
        DebugLogger.getInstance().setEnabled(true);
        try {
            JPushMessage alias = new JPushMessage();
            alias.setAlias("10001");
            alias.setSequence(1);
            deliver(JPushMessageReceiver.OPERATION_ALIAS, alias);
            JPushMessage tags = new JPushMessage();
            tags.setTags(Collections.singleton("vip"));
            // A nonzero error code makes the helper log a failure. The code is echoed verbatim as
            // errorCode=6002.
            tags.setErrorCode(6002);
            tags.setSequence(2);
            deliver(JPushMessageReceiver.OPERATION_TAG, tags);
        } finally {
            DebugLogger.getInstance().setEnabled(false);
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(PushOperatorHelper.class.getName());
        // Exactly two lines are expected, in delivery order: the alias success with sequence 1,
        // then the tag failure with sequence 2.
        assertEquals(2, logs.size());
        assertEquals("alias succeeded, sequence=1, alias=10001", logs.get(0).msg);
        assertEquals("tags failed, errorCode=6002, sequence=2, tags=[vip]", logs.get(1).msg);
    }
}
