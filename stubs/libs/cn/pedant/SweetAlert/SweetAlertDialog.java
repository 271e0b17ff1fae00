// Stand-in for the SweetAlertDialog library (not the real one), written for this app's calls only.
package cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain dialog with a title, a message and a confirm button that closes it. With setTiming it
 * also closes itself that many ms after show. The alert type is accepted but not drawn.
 */
public class SweetAlertDialog extends Dialog {
    private final TextView title;
    private final TextView content;
    private final Button confirm;
    private int timing;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(48, 48, 48, 32);
        title = new TextView(context);
        title.setTextSize(18);
        title.setTypeface(null, Typeface.BOLD);
        content = new TextView(context);
        content.setPadding(0, 24, 0, 24);
        confirm = new Button(context);
        confirm.setOnClickListener(v -> dismiss());
        root.addView(title);
        root.addView(content);
        root.addView(confirm);
        setContentView(root);
    }

    public SweetAlertDialog setTitleText(String text) {
        title.setText(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        content.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirm.setText(text);
        return this;
    }

    /** Closes the dialog this many ms after show. */
    public SweetAlertDialog setTiming(int ms) {
        timing = ms;
        return this;
    }

    @Override
    public void show() {
        super.show();
        if (timing > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (isShowing()) {
                    dismiss();
                }
            }, timing);
        }
    }
}
