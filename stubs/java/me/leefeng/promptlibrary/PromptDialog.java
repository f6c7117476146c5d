// stubs/: stand-in for PromptDialog: one plain dialog that shows the latest prompt's text.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

public class PromptDialog {
    private final Dialog dialog;
    private final TextView text;
    private long animDuration;

    public PromptDialog(Activity activity) {
        dialog = new Dialog(activity);
        text = new TextView(activity);
        text.setPadding(48, 48, 48, 48);
        dialog.setContentView(text);
    }

    public void setViewAnimDuration(long duration) {
        animDuration = duration;
    }

    public void showLoading(String msg) {
        show(msg);
    }

    public void showInfo(String msg) {
        show(msg);
    }

    public void showError(String msg) {
        show(msg);
    }

    public void showSuccess(String msg) {
        show(msg);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * All four prompt kinds show this same plain dialog in this stub, unlike the library, which
     * gives each kind its own icon.
     */
    private void show(String msg) {
        text.setText(msg);
        dialog.show();
    }
}
