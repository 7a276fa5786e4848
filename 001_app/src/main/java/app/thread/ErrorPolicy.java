package app.thread;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * What a Glide pool thread does with a throwable its task let escape: Glide's
 * UncaughtThrowableStrategy, under the name NamedThreadFactory uses. DEFAULT is Glide's default (log it).
 */
public interface ErrorPolicy extends GlideExecutor.UncaughtThrowableStrategy {
    ErrorPolicy DEFAULT = t -> GlideExecutor.UncaughtThrowableStrategy.DEFAULT.handle(t);
}
