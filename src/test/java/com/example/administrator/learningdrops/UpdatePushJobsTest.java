package com.example.administrator.learningdrops;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.example.administrator.learningdrops.push.PushOperatorHelper;
import com.example.administrator.shawbeframe.json.DebugLogger;
import com.example.administrator.shawbeframe.update.dialog.ApkDdCompleteDialog;
import com.example.administrator.shawbeframe.update.dialog.ApkDdErrorDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 47 (update download dialogs) and 48 (push tag and alias results). */
public class UpdatePushJobsTest extends JobsTestCase {

    /** The update service's word to the screen in front: a local broadcast on its class name. */
    private void updateBroadcast(Activity activity, int type, String errorInfo) {
        Intent intent = new Intent(activity.getClass().getName()).putExtra("bd_apk_service_type", type);
        if (errorInfo != null) {
            intent.putExtra("errorInfo", errorInfo);
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        settle();
    }

    private static String dialogText(DialogFragment dialog) {
        return String.join(" | ", texts(dialog.getDialog().getWindow().getDecorView()));
    }

    @Test
    public void updateBroadcastShowsDownloadCompleteAndFailedDialogs() {
        FragmentActivity home = (FragmentActivity) launch();
        updateBroadcast(home, 6003, null);
        assertNull(fragment(home, ApkDdCompleteDialog.class));
        assertNull(fragment(home, ApkDdErrorDialog.class));

        updateBroadcast(home, 6001, null);
        ApkDdCompleteDialog complete = fragment(home, ApkDdCompleteDialog.class);
        assertEquals("版本更新 | 新版本已下载完成 | 确定", dialogText(complete));
        click(complete.getDialog().findViewById(R.id.frame_btn_prompt_confirm));
        assertNull(fragment(home, ApkDdCompleteDialog.class));

        updateBroadcast(home, 6002, "存储空间不足");
        ApkDdErrorDialog error = fragment(home, ApkDdErrorDialog.class);
        assertTrue(dialogText(error), dialogText(error).contains("新版本下载失败：存储空间不足"));
        assertEquals(View.GONE, error.getDialog().findViewById(R.id.frame_btn_prompt_cancel).getVisibility());
    }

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
        DebugLogger.getInstance().setEnabled(true);
        try {
            JPushMessage alias = new JPushMessage();
            alias.setAlias("10001");
            alias.setSequence(1);
            deliver(JPushMessageReceiver.OPERATION_ALIAS, alias);
            JPushMessage tags = new JPushMessage();
            tags.setTags(Collections.singleton("vip"));
            tags.setErrorCode(6002);
            tags.setSequence(2);
            deliver(JPushMessageReceiver.OPERATION_TAG, tags);
        } finally {
            DebugLogger.getInstance().setEnabled(false);
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(PushOperatorHelper.class.getName());
        assertEquals(2, logs.size());
        assertEquals("alias succeeded, sequence=1, alias=10001", logs.get(0).msg);
        assertEquals("tags failed, errorCode=6002, sequence=2, tags=[vip]", logs.get(1).msg);
    }
}
