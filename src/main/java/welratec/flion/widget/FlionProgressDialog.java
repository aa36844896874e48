/*
 * Replaces the stock progress dialog's content with a custom layout on a transparent window, whose
 * image runs a bounce animation while shown and stops on dismiss. The image and animation are
 * assigned in onCreate, which the platform runs during the first show.
 */
package welratec.flion.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import welratec.startupvts.R;

public class FlionProgressDialog extends ProgressDialog {

    private Animation animation;
    /**
     * Kept from the constructor because loadAnimation in onCreate needs a Context.
     */
    private Context context;
    ImageView animatedImage;
    @Override
    public void dismiss() {
        super.dismiss();
        // Guarded because dismiss can run before onCreate has assigned the image.
        if (animatedImage != null) {
            animatedImage.clearAnimation();
        }
    }

   @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.lay_progress_dialog);
       animatedImage = findViewById(R.id.animatedImage);
       if (getWindow() != null) {
           getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
       }

       animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
    }


    @Override
    public void show() { 
        super.show();
        // Must follow super.show, which runs onCreate on first show and assigns both animatedImage
        // and animation; before that the image is null.
        animatedImage.startAnimation(animation);
    }

    public FlionProgressDialog(Context context) {
        super(context);
        this.context = context;
    }
}
