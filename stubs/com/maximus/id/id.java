// Replacement for the com.maximus.id dialogs library's id class, written from its caller
// (main's R_clv_converted_ItemClick): InputList1 is a modal list dialog. Like B4A's own modal dialogs it
// runs a nested message loop on the main thread until the dialog answers.
package com.maximus.id;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class id {
    private static final int NONE = Integer.MIN_VALUE;

    /** Returns the index of the picked item, or DialogResponse.CANCEL when the dialog is dismissed. */
    public int InputList1(List items, String title, BA ba) throws Exception {
        final int[] answer = {NONE};
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++) texts[i] = String.valueOf(items.Get(i));
        AlertDialog d = new AlertDialog.Builder(ba.uiContext()).setTitle(title)
                .setItems(texts, (di, which) -> answer[0] = which).create();
        d.setOnDismissListener(di -> { if (answer[0] == NONE) answer[0] = Common.DialogResponse.CANCEL; });
        d.show();
        MessageQueue queue = Looper.myQueue();
        Method next = MessageQueue.class.getDeclaredMethod("next");
        next.setAccessible(true);
        // Under Robolectric nothing else can answer once no message is due (its paused clock never
        // releases delayed ones, and next() would wait forever): the dialog is then closed unanswered.
        boolean robolectric = "robolectric".equals(Build.FINGERPRINT);
        while (answer[0] == NONE) {
            if (robolectric && queue.isIdle()) {
                d.dismiss();
                break;
            }
            Message m = (Message) next.invoke(queue);
            if (m == null) break; // the looper is quitting
            m.getTarget().dispatchMessage(m);
        }
        return answer[0] == NONE ? Common.DialogResponse.CANCEL : answer[0];
    }
}
