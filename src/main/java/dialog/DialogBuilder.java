package dialog;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public final class DialogBuilder {
    public final AlertController.b_2 params;

    public DialogBuilder(Context context) {
        this.params = new AlertController.b_2(context);
    }

    public AlertDialog create() {
        AlertController.b_2 p = this.params;
        return new AlertDialog.Builder(p.a).setTitle(p.d).setMessage(p.f).setPositiveButton(p.g, p.h)
                .setNegativeButton(p.i, p.j).setOnCancelListener(p.l).create();
    }
}
