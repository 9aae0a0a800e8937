// Replacement for com.codemybrainsout.ratingdialog's RatingDialog (its Builder API with
// onRatingBarFormSumbit), written from its callers (main.RatingDialog, main.StartupRating): a title and
// five stars; a rating at or above the threshold opens the store page, a lower one asks for feedback.
package com.codemybrainsout.ratingdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class RatingDialog extends Dialog {
    private final Builder b;

    RatingDialog(Builder b) {
        super(b.context);
        this.b = b;
        Context c = b.context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout l = new LinearLayout(c);
        l.setOrientation(LinearLayout.VERTICAL);
        int p = (int) (16 * c.getResources().getDisplayMetrics().density);
        l.setPadding(p, p, p, p);
        TextView title = new TextView(c);
        title.setText(b.title);
        l.addView(title);
        RatingBar bar = new RatingBar(c);
        bar.setNumStars(5);
        bar.setStepSize(1);
        l.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        final EditText feedback = new EditText(c);
        feedback.setHint("Tell us where we can improve");
        final Button submit = new Button(c);
        submit.setText("Submit");
        feedback.setVisibility(View.GONE);
        submit.setVisibility(View.GONE);
        l.addView(feedback);
        l.addView(submit);
        bar.setOnRatingBarChangeListener((rb, rating, fromUser) -> {
            if (rating >= b.threshold) {
                c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(b.playstoreUrl)));
                dismiss();
            } else {
                feedback.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
            }
        });
        submit.setOnClickListener(v -> {
            b.formListener.onFormSubmitted(feedback.getText().toString());
            dismiss();
        });
        setContentView(l);
    }

    /** With session(n) the dialog appears on every n-th call only; the count is kept in SharedPreferences. */
    @Override
    public void show() {
        if (b.session > 1) {
            SharedPreferences prefs = getContext().getSharedPreferences("RatingDialog", Context.MODE_PRIVATE);
            int n = prefs.getInt("session_count", 0) + 1;
            prefs.edit().putInt("session_count", n).apply();
            if (n % b.session != 0) return;
        }
        super.show();
    }

    public static class Builder {
        public interface RatingDialogFormListener {
            void onFormSubmitted(String feedback);
        }

        final Context context;
        String title, playstoreUrl;
        float threshold = 1;
        int session = 1;
        RatingDialogFormListener formListener;

        public Builder(Context context) { this.context = context; }
        public Builder threshold(float t) { threshold = t; return this; }
        public Builder title(String t) { title = t; return this; }
        public Builder playstoreUrl(String url) { playstoreUrl = url; return this; }
        public Builder session(int n) { session = n; return this; }
        public Builder onRatingBarFormSumbit(RatingDialogFormListener l) { formListener = l; return this; }
        public RatingDialog build() { return new RatingDialog(this); }
    }
}
