/*
 * A dialog button listener with two shared instances, kind 0 and kind 1; onClick takes no action
 * for any kind, so attaching it gives the button no behaviour of its own.
 */
package app.ui.handler;

import android.content.DialogInterface;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    public static final DialogActionListener MORE_ACTION = new DialogActionListener(0);
    public static final DialogActionListener VIP_ACTION = new DialogActionListener(1);

    public final int kind;

    public DialogActionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0 -> {
                // 不执行任何操作
            }
            default -> {
                // 空方法，继承接口
            }
        }
    }
}
