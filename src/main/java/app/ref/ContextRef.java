/*
 * Binds a BaseView as the target. It keeps the view in a soft reference and also in two plain
 * fields, each cast unchecked to V.
 */
package app.ref;

import java.lang.ref.SoftReference;

// 通过软引用持有绑定的视图
public abstract class ContextRef  <V extends BaseView>{

    public SoftReference<BaseView> ref;

    public V value;

    public V view;

    public void setTarget(BaseView view)  {
        ref = new SoftReference<>(view);

        value = (V)view;
        this.view = (V)view;
    }

    public void clear(){
        ref.clear();
        ref = null;
    }
}
