/*
 * Empty final class in the app package holding no members.
 */
package cn.ixravan.stepcounter;

public final class R$attr {}
