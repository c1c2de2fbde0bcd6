/*
 * Forwards every operation of the future it wraps to the c0 delegate in A: listener registration,
 * cancellation, both get forms, the state checks and toString. As a result, this w_2 always
 * reports exactly what the delegate reports.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class x_2 extends w_2 {
   public final c0 A;

   public x_2(c0 delegate) {
      // A null delegate is rejected at construction, so every forwarding method can use A without
      // its own null check.
      if (delegate == null) {
         throw new NullPointerException();
      } else {
         this.A = delegate;
      }
   }

   public void addListener(Runnable listener, Executor executor) {
      this.A.addListener(listener, executor);
   }

   public boolean cancel(boolean mayInterruptIfRunning) {
      return this.A.cancel(mayInterruptIfRunning);
   }

   public Object get() throws InterruptedException, ExecutionException {
      return this.A.get();
   }

   public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.A.get(timeout, unit);
   }

   public boolean isCancelled() {
      return this.A.isCancelled();
   }

   public boolean isDone() {
      return this.A.isDone();
   }

   public String toString() {
      return this.A.toString();
   }
}
