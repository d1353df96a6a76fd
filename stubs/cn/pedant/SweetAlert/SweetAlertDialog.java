// Stand-in for sweet-alert-dialog: a plain dialog with an image, title, text, confirm and optional cancel button.
package cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {
    public static final int NORMAL_TYPE = 0;
    public static final int CUSTOM_IMAGE_TYPE = 4;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog d);
    }

    private final LinearLayout root;
    private final int pad;
    private final ImageView image;
    private final TextView title, text;
    private final Button ok, no;
    private OnSweetClickListener okL, noL;

    /**
     * alertType is ignored here, so no type-specific icon or progress view is shown, unlike the
     * library, which builds its layout according to the type.
     */
    public SweetAlertDialog(Context c, int alertType) {
        super(c);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        pad = (int) (16 * c.getResources().getDisplayMetrics().density);
        root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, 0, pad, pad);
        root.setBackgroundColor(0xFFFFFFFF);
        image = new ImageView(c);
        image.setVisibility(View.GONE);
        root.addView(image);
        title = add(new TextView(c), android.R.id.title, 0);
        title.setTextSize(20);
        text = add(new TextView(c), android.R.id.message, 0);
        ok = add(new Button(c), android.R.id.button1, 0xFF8CD4F5);
        ok.setText("OK");
        ok.setOnClickListener(v -> click(okL));
        no = add(new Button(c), android.R.id.button2, 0xFFD0D0D0);
        no.setVisibility(View.GONE);
        no.setOnClickListener(v -> click(noL));
        setContentView(root);
    }

    private <T extends TextView> T add(T v, int id, int bg) {
        v.setId(id);
        v.setTextColor(0xFF333333);
        v.setGravity(Gravity.CENTER);
        v.setBackgroundColor(bg);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, -2);
        p.topMargin = pad;
        root.addView(v, p);
        return v;
    }

    private void click(OnSweetClickListener l) {
        if (l == null) dismiss();
        else l.onClick(this);
    }

    public SweetAlertDialog setTitleText(String s) {
        title.setText(s);
        return this;
    }

    public SweetAlertDialog setContentText(String s) {
        text.setText(s);
        return this;
    }

    public SweetAlertDialog setCustomImage(int res) {
        image.setImageResource(res);
        image.setVisibility(View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setConfirmText(String s) {
        ok.setText(s);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener l) {
        okL = l;
        return this;
    }

    public SweetAlertDialog setCancelText(String s) {
        no.setText(s);
        no.setVisibility(View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener l) {
        noL = l;
        return this;
    }

    /**
     * Dismisses at once here, while the library plays a closing animation before it dismisses.
     */
    public void dismissWithAnimation() { dismiss(); }
}
