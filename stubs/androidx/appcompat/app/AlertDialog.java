// Stand-in for androidx.appcompat's AlertDialog: its Builder hands on to the platform's.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class AlertDialog {
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        public Builder l(View view) {
            setView(view);
            return this;
        }

        public android.app.AlertDialog a() {
            return create();
        }
    }
}
