/*
 * Provides bitmap helpers: blur shrinks an image to a third per side, blurs it with a RenderScript
 * intrinsic and darkens it, and getImageSize reads a file's dimensions without decoding pixels.
 * Both return null on failure instead of throwing.
 */
package ads.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import ad.adx.cache.ReportSender;
import ads.loader.SessionManager;

/**
 * bitmap相关工具类.
 */
public final class BitmapUtils {
    /**
     * 生成模糊处理后的bitmap (宽高为原图的1/3, 并叠加一层半透明黑色).
     *
     * @param context 上下文
     * @param sentBit 原bitmap
     * @return 处理过的bitmap, 失败时返回null
     */
    public static Bitmap blur(Context context, Bitmap sentBit) {
        // A recycled bitmap cannot be read, so the problem is reported with the current session id
        // and null is returned before anything is allocated.
        if (sentBit.isRecycled()) {
            ReportSender.reportTagged("Error", "Error, cannot access an invalid/free'd bitmap here!", SessionManager.getInstance().getSessionId());
            return null;
        } else {
            try {
                Bitmap outBitTmp;
                // Integer division floors each side, e.g. 1000x601 gives 333x200; a side under 3
                // pixels gives 0, which createBitmap rejects, so the catch returns null.
                outBitTmp = Bitmap.createBitmap(sentBit.getWidth() / 3, sentBit.getHeight() / 3,
                        Bitmap.Config.ARGB_8888);
                // 新建一个RenderScript对象
                RenderScript rsScript = RenderScript.create(context);
                //模糊操作处理器
                ScriptIntrinsicBlur blurScript =
                        ScriptIntrinsicBlur.create(rsScript, Element.U8_4(rsScript));
                //模糊输入内容
                Allocation alloIn = Allocation.createFromBitmap(rsScript, Bitmap.createScaledBitmap(sentBit, outBitTmp.getWidth(), outBitTmp.getHeight(), true));
                // The scaled copy passed in above gives the input allocation the same dimensions
                // as this output allocation.
                Allocation alloOut = Allocation.createFromBitmap(rsScript, outBitTmp);
                // 设置模糊半径, 范围[0,25].
                blurScript.setRadius(25.0F);
                blurScript.setInput(alloIn);
                blurScript.forEach(alloOut);
                // The blur writes only to the allocation, so copyTo is what moves the result into
                // outBitTmp before the overlay is drawn.
                alloOut.copyTo(outBitTmp);
                Canvas canvas = new Canvas(outBitTmp);
                // 叠加一层半透明黑色
                canvas.drawColor(855638016);
                //释放内容
                rsScript.destroy();

                return outBitTmp;
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * @param filePath 文件绝对地址
     * @return 长度为2的数组，0为图片宽度，1为图片高度. <br/>
     * 若解析文件中图片宽高出错，则返回null;
     */
    public static int[] getImageSize(String filePath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only bounds are decoded, so no pixel memory is used; for an unreadable file outWidth
            // and outHeight are -1, and that array is still returned rather than null.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            return new int[]{options.outWidth, options.outHeight};
        } catch (OutOfMemoryError oom) {

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
