// Stand-in for androidx.hilt:hilt-work (not served): the annotation that marks a Worker built by Hilt's
// worker factory. Only the type; no annotation processor runs here.
package androidx.hilt.work;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface HiltWorker {
}
