package text.list;

import o0O0OO0.OooOo_2;

import o0O0OO0O.OooOOOO_2;

public final class ToStringFunction extends OooOOOO_2 implements OooOo_2 {
    public static final ToStringFunction INSTANCE;

    public final String invoke(int it) {
        return String.valueOf(it);
    }

    public ToStringFunction() {
        super(1);
    }

    static {
        ToStringFunction instance = new ToStringFunction();
        INSTANCE = instance;
    }

    @Override
    public Object invoke(Object value) {
        return this.invoke(((Number)value).intValue());
    }
}
