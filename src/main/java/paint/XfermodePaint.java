/*
 * Extends Paint with constructors that can take flags and a PorterDuff transfer mode, and it turns
 * text locale changes into no-ops.
 */
package paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public class XfermodePaint extends Paint {
    public XfermodePaint() {
    }

    /**
     * Wraps the mode in a PorterDuffXfermode so that drawing with this paint composites using that
     * mode.
     */
    public XfermodePaint(PorterDuff.Mode mode) {
        PorterDuffXfermode xfermode0 = new PorterDuffXfermode(mode);
        setXfermode(xfermode0);
    }

    public XfermodePaint(int flags) {
        super(flags);
    }

    /**
     * The flags go to the Paint constructor first, and then the mode is installed the same way as
     * in the single-argument form.
     */
    public XfermodePaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        PorterDuffXfermode xfermode;
        xfermode = new PorterDuffXfermode(mode);
        setXfermode(xfermode);
    }

    /**
     * 忽略文本区域设置
     */
    @Override
    public void setTextLocales(@NonNull LocaleList locales) {
    }
}
