/*
 * Builds 27 shared content objects once, in a static initializer that runs when the class loads.
 * Each field is a q1.c_2 wrapping either a BrowserMenuContent or a ComposableContent, made with a
 * fixed integer key and false. Other classes read the fields directly. FolderListContent passes
 * contentLambda26 and contentLambda27, and HistoryContent passes contentLambda7, contentLambda9
 * and contentLambda10.
 */
package app.elrorix.ui;

import app.selection.BrowserMenuContent;

/**
 * Abstract with only static final fields, so no instance is ever created and nothing needs one.
 */
public abstract class ComposableSingletons {
    /**
     * Field numbers do not match the ids they wrap. ComposableContent entries sit at fields 4, 15
     * and 25, and after each one the BrowserMenuContent id falls one further behind the field
     * number.
     */
    public static final q1.c_2 contentLambda1;
    public static final q1.c_2 contentLambda10;
    public static final q1.c_2 contentLambda11;
    public static final q1.c_2 contentLambda12;
    public static final q1.c_2 contentLambda13;
    public static final q1.c_2 contentLambda14;
    public static final q1.c_2 contentLambda15;
    public static final q1.c_2 contentLambda16;
    public static final q1.c_2 contentLambda17;
    public static final q1.c_2 contentLambda18;
    public static final q1.c_2 contentLambda19;
    public static final q1.c_2 contentLambda2;
    public static final q1.c_2 contentLambda20;
    public static final q1.c_2 contentLambda21;
    public static final q1.c_2 contentLambda22;
    public static final q1.c_2 contentLambda23;
    public static final q1.c_2 contentLambda24;
    public static final q1.c_2 contentLambda25;
    public static final q1.c_2 contentLambda26;
    public static final q1.c_2 contentLambda27;
    public static final q1.c_2 contentLambda3;
    public static final q1.c_2 contentLambda4;
    public static final q1.c_2 contentLambda5;
    public static final q1.c_2 contentLambda6;
    public static final q1.c_2 contentLambda7;
    public static final q1.c_2 contentLambda8;
    public static final q1.c_2 contentLambda9;

    static {
        // Fields 1 to 3 wrap BrowserMenuContent 1 to 3, so field number and id agree only here.
        BrowserMenuContent browserMenuContent = new BrowserMenuContent(1);
        // Arguments are an integer literal, the content object, then false. No two fields in the
        // block share a literal. The block must assign each of the 27 final fields exactly once,
        // or the class does not compile.
        contentLambda1 = new q1.c_2(-671079539, browserMenuContent, false);
        BrowserMenuContent browserMenuContent2 = new BrowserMenuContent(2);
        contentLambda2 = new q1.c_2(1418968813, browserMenuContent2, false);
        BrowserMenuContent browserMenuContent3 = new BrowserMenuContent(3);
        contentLambda3 = new q1.c_2(393666767, browserMenuContent3, false);
        // First ComposableContent entry. From contentLambda5 to contentLambda14, the
        // BrowserMenuContent id is the field number minus one.
        ComposableContent composableContent = new ComposableContent(0);
        contentLambda4 = new q1.c_2(234512867, composableContent, false);
        BrowserMenuContent browserMenuContent4 = new BrowserMenuContent(4);
        contentLambda5 = new q1.c_2(-702004645, browserMenuContent4, false);
        BrowserMenuContent browserMenuContent5 = new BrowserMenuContent(5);
        contentLambda6 = new q1.c_2(-1800284741, browserMenuContent5, false);
        // contentLambda7 wraps id 6, and HistoryContent pairs it with BrowserHistoryCallback 3.
        // contentLambda9 and contentLambda10, below, wrap ids 8 and 9.
        BrowserMenuContent browserMenuContent6 = new BrowserMenuContent(6);
        contentLambda7 = new q1.c_2(-1459220284, browserMenuContent6, false);
        BrowserMenuContent browserMenuContent7 = new BrowserMenuContent(7);
        contentLambda8 = new q1.c_2(217803043, browserMenuContent7, false);
        BrowserMenuContent browserMenuContent8 = new BrowserMenuContent(8);
        contentLambda9 = new q1.c_2(1452472463, browserMenuContent8, false);
        BrowserMenuContent browserMenuContent9 = new BrowserMenuContent(9);
        contentLambda10 = new q1.c_2(1031437295, browserMenuContent9, false);
        BrowserMenuContent browserMenuContent10 = new BrowserMenuContent(10);
        contentLambda11 = new q1.c_2(-2807454, browserMenuContent10, false);
        BrowserMenuContent browserMenuContent11 = new BrowserMenuContent(11);
        contentLambda12 = new q1.c_2(259032691, browserMenuContent11, false);
        BrowserMenuContent browserMenuContent12 = new BrowserMenuContent(12);
        contentLambda13 = new q1.c_2(2118216147, browserMenuContent12, false);
        BrowserMenuContent browserMenuContent13 = new BrowserMenuContent(13);
        contentLambda14 = new q1.c_2(-98676539, browserMenuContent13, false);
        // Second ComposableContent entry. From contentLambda16 the gap grows to two, so
        // contentLambda16 wraps BrowserMenuContent 14 and contentLambda24 wraps 22.
        ComposableContent composableContent2 = new ComposableContent(1);
        contentLambda15 = new q1.c_2(1466645432, composableContent2, false);
        BrowserMenuContent browserMenuContent14 = new BrowserMenuContent(14);
        contentLambda16 = new q1.c_2(-1886942064, browserMenuContent14, false);
        BrowserMenuContent browserMenuContent15 = new BrowserMenuContent(15);
        contentLambda17 = new q1.c_2(-1753355153, browserMenuContent15, false);
        BrowserMenuContent browserMenuContent16 = new BrowserMenuContent(16);
        contentLambda18 = new q1.c_2(-239201829, browserMenuContent16, false);
        BrowserMenuContent browserMenuContent17 = new BrowserMenuContent(17);
        contentLambda19 = new q1.c_2(-55687877, browserMenuContent17, false);
        BrowserMenuContent browserMenuContent18 = new BrowserMenuContent(18);
        contentLambda20 = new q1.c_2(-1719163858, browserMenuContent18, false);
        BrowserMenuContent browserMenuContent19 = new BrowserMenuContent(19);
        contentLambda21 = new q1.c_2(1516190339, browserMenuContent19, false);
        BrowserMenuContent browserMenuContent20 = new BrowserMenuContent(20);
        contentLambda22 = new q1.c_2(417910243, browserMenuContent20, false);
        BrowserMenuContent browserMenuContent21 = new BrowserMenuContent(21);
        contentLambda23 = new q1.c_2(460582, browserMenuContent21, false);
        BrowserMenuContent browserMenuContent22 = new BrowserMenuContent(22);
        contentLambda24 = new q1.c_2(273402831, browserMenuContent22, false);
        // Third ComposableContent entry. After it the gap is three, so contentLambda26 and
        // contentLambda27 wrap BrowserMenuContent 23 and 24, the two fields FolderListContent
        // uses.
        ComposableContent composableContent3 = new ComposableContent(2);
        contentLambda25 = new q1.c_2(-715659374, composableContent3, false);
        BrowserMenuContent browserMenuContent23 = new BrowserMenuContent(23);
        contentLambda26 = new q1.c_2(-18580053, browserMenuContent23, false);
        BrowserMenuContent browserMenuContent24 = new BrowserMenuContent(24);
        contentLambda27 = new q1.c_2(-1526808309, browserMenuContent24, false);
    }
}
