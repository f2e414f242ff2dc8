package app.model2;

/*
 * EmptyBean 是一个简单的占位 Bean。
 */
public class EmptyBean {
}
