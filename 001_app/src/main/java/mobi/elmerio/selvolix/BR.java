package mobi.elmerio.selvolix;

/** Data binding field ids; 0 stands for "every property of the observable". */
public class BR {
  public static final int _all = 0;
}
