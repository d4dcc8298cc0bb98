/*
 * Holds twenty-two content holders built once when the class loads, each pairing a fixed int key
 * with a ContentLambda or ComposableContent chosen by its variant number, with false as the third
 * argument. Other code reaches them by field; FilterContentLambda, for example, passes content11
 * to t_2.b and content12 to v_2.e.
 */
package elrorix.filter.ui;

import app.elrorix.ui.ComposableContent;

import app.spans.ContentLambda;

public abstract class FilterComposables {
    /**
     * Being static final, each holder is created once and shared by every caller instead of being
     * rebuilt on each composition.
     */
    public static final q1.c_2 content1 = new q1.c_2(1469664185, new ContentLambda(2), false);
    public static final q1.c_2 content2 = new q1.c_2(-1233861543, new ContentLambda(3), false);
    public static final q1.c_2 content3 = new q1.c_2(1132838342, new ContentLambda(4), false);
    public static final q1.c_2 content4 = new q1.c_2(191636591, new ContentLambda(5), false);
    public static final q1.c_2 content5 = new q1.c_2(1164753981, new ContentLambda(6), false);
    public static final q1.c_2 content6 = new q1.c_2(734595810, new ContentLambda(7), false);
    /**
     * content7, content8, content19 and content20 use ComposableContent variants 9 to 12; all the
     * others use ContentLambda variants 2 through 19 in field order.
     */
    public static final q1.c_2 content7 = new q1.c_2(-386944797, new ComposableContent(9), false);
    public static final q1.c_2 content8 = new q1.c_2(23665569, new ComposableContent(10), false);
    public static final q1.c_2 content9 = new q1.c_2(1338010108, new ContentLambda(8), false);
    public static final q1.c_2 content10 = new q1.c_2(626525513, new ContentLambda(9), false);
    public static final q1.c_2 content11 = new q1.c_2(-1771859267, new ContentLambda(10), false);
    public static final q1.c_2 content12 = new q1.c_2(988676957, new ContentLambda(11), false);
    public static final q1.c_2 content13 = new q1.c_2(1656731109, new ContentLambda(12), false);
    public static final q1.c_2 content14 = new q1.c_2(-1046794619, new ContentLambda(13), false);
    public static final q1.c_2 content15 = new q1.c_2(1175503607, new ContentLambda(14), false);
    public static final q1.c_2 content16 = new q1.c_2(378703515, new ContentLambda(15), false);
    public static final q1.c_2 content17 = new q1.c_2(-1903764291, new ContentLambda(16), false);
    public static final q1.c_2 content18 = new q1.c_2(-287894174, new ContentLambda(17), false);
    public static final q1.c_2 content19 = new q1.c_2(-199877873, new ComposableContent(11), false);
    public static final q1.c_2 content20 = new q1.c_2(210732493, new ComposableContent(12), false);
    public static final q1.c_2 content21 = new q1.c_2(1525077032, new ContentLambda(18), false);
    public static final q1.c_2 content22 = new q1.c_2(813592437, new ContentLambda(19), false);
}
