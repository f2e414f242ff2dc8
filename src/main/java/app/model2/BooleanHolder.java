package app.model2;

/*
 * BooleanHolder 是一个简单的封装类，用于持有 boolean 值。
 */
public class BooleanHolder {

    public boolean value = false;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
