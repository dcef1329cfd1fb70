/*
 * Gives click feedback: a 50 ms vibration and the R.raw.pointsound sound, each only when its
 * DataUtil setting is on. The Vibrator and MediaPlayer are created on first use and kept in static
 * fields, so later calls reuse them.
 */
package com.privania.yonglivehelper.Util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.privania.yonglivehelper.R;

public class ClickUtils {
    private static Vibrator vibrator;
    private static MediaPlayer mediaPlayer;

    public static void vibrate(Context mContext) {
        try {
            if (DataUtil.getKeyVibrate(mContext)) {
                if (vibrator == null) {
                    vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                }
                vibrator.vibrate(50);
            }
            if (DataUtil.getKeySound(mContext)) {
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer.create(mContext, R.raw.pointsound);
                }
                mediaPlayer.start();
            }
        } catch (Exception e) {
            // Any failure, such as MediaPlayer.create returning null, is printed and never reaches
            // the caller.
            e.printStackTrace();
        }
    }
}
