// stubs/: the maker's update check: asks the backend for the latest version and offers it only
// when its version code is newer than the installed one.
package com.zsxf.framework.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.request.BaseRequest;

/**
 * Each check builds one dialog from the fetched JSON's versionName, content and url; a failed
 * lookup or a finishing activity drops the offer silently.
 */
public class UpdateChecker {
    private final Activity activity;
    private final ReqVersion request;

    private UpdateChecker(Activity activity, ReqVersion request) {
        this.activity = activity;
        this.request = request;
    }

    public static UpdateChecker getInstance(Activity activity, ReqVersion request) {
        return new UpdateChecker(activity, request);
    }

    public void checkForUpdates() {
        BaseRequest.fetch("version", request, answer -> {
            JsonObject latest = answer.getAsJsonObject();
            try {
                int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                if (latest.get("versionCode").getAsInt() <= installed || activity.isFinishing()) return;
            } catch (Exception e) {
                return;
            }
            String url = latest.get("url").getAsString();
            new AlertDialog.Builder(activity)
                    .setTitle("发现新版本 " + latest.get("versionName").getAsString())
                    .setMessage(latest.get("content").getAsString())
                    .setPositiveButton("立即更新", (d, w) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                    .setNegativeButton("以后再说", null)
                    .show();
        });
    }
}
