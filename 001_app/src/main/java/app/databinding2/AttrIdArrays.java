/*
 * Groups attribute ids into public static final int arrays. The class is abstract with no methods,
 * so it only holds these constants. The final modifier fixes each array reference but not the
 * elements inside it.
 */
package app.databinding2;

// Styleable attribute id arrays.
public abstract class AttrIdArrays {
    public static final int[] attrIdsSetA = {2130969160, 2130969164, 2130969383, 2130969387, 2130969393,
            2130969397};
    public static final int[] attrIdsSetB = {2130969602, 2130969603, 2130969607, 2130969608, 2130969609,
            2130969610, 2130969611, 2130969612, 2130969631, 2130969644, 2130969647, 2130969648, 2130969649,
            2130969650, 2130969651, 2130969652, 2130969653, 2130969656};
    public static final int[] attrIdsSetC = {2130969172, 2130969578};
    /**
     * Same ids in the same order as attrIdsSetF, but a distinct array, so writing an element of
     * one leaves the other unchanged.
     */
    public static final int[] attrIdsSetD = {2130968962, 2130968963, 2130968964, 2130969580};
    public static final int[] attrIdsSetE = {2130968962, 2130968963, 2130968964, 2130969114, 2130969115,
            2130969580};
    public static final int[] attrIdsSetF = {2130968962, 2130968963, 2130968964, 2130969580};
    public static final int[] attrIdsSetG = {2130969677, 2130969678};
    public static final int[] attrIdsSetH = {2130969378, 2130969530, 2130969531, 2130969532, 2130969681,
            2130969779, 2130969792, 2130969798};
    public static final int[] attrIdsSetI = {2130968748, 2130968749, 2130969171, 2130969542, 2130969851,
            2130969852};
    public static final int[] attrIdsSetJ = {16843037, 2130969537, 2130969538, 2130969539, 2130969540,
            2130969541, 2130969543, 2130969544};
    public static final int[] attrIdsSetK = {2130969546, 2130969547};
    public static final int[] attrIdsSetL = {2130969287, 2130969333, 2130969334};
    public static final int[] attrIdsSetM = {2130969679, 2130969680};
    /**
     * Shares the array object of attrIdsSetG rather than copying it. Static fields initialize in
     * text order, so attrIdsSetG is already set here.
     */
    public static final int[] outerStrokeTextViewAttrs = attrIdsSetG;
}
