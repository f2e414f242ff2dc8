/*
 * Holds three attribute identifiers in one array, in ascending order.
 */
package cn.solroto.wifi;

public final class R$styleable {
    public static final int[] attributeIds = {2130969675, 2130969676, 2130970020};
}
