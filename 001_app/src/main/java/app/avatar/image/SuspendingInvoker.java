/*
 * Continuation frame for RewardRepository.requestReward: resuming it stores the result and calls
 * requestReward again with this frame.
 */
package app.avatar.image;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendingInvoker extends ContinuationImpl {
   public Object result;
   public int label;
   public RewardRepository savedRepository;
   public final RewardRepository repository;

   public SuspendingInvoker(RewardRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   public Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label follows the Kotlin coroutine convention that marks this
      // frame as resumed, so requestReward reuses it.
      this.label |= Integer.MIN_VALUE;
      return this.repository.requestReward(null, this);
   }
}
