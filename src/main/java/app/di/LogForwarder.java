/*
 * Routes log calls according to the int mode chosen at construction. In mode 1, each debug, info,
 * warn and error overload loops over LogTrees.trees and hands every tree its own copy of the args
 * array. Mode 0, and any value other than 0 or 1, defers those overloads to the base LogTree.
 * log() acts only in mode 0: it queues messages above priority 3 on the crash core's common worker
 * and records any attached throwable. Every other mode throws AssertionError there. setLogTag
 * ignores the mode and writes the tag into every planted tree.
 */
package app.di;

import crash.CrashReporter;

import crashcore.CrashCore;
import crashcore.LogTask;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import logging.LogTree;
import logging.LogTrees;

// Mode 1 forwards every call to all planted trees; mode 0 sends messages above debug priority to the crash reporter.
public final class LogForwarder extends LogTree {
   /**
    * Public and mutable, so changing it redirects every later call, including calls already routed
    * through this instance.
    */
   public int mode;

   /**
    * The default instance fans out to the planted trees (mode 1).
    */
   public LogForwarder() {
      this(1);
      this.mode = 1;
   }

   public LogForwarder(int mode) {
      this.mode = mode;
   }

   @Override
   public final void debug(String message, Object... args) {
      switch(this.mode) {
      case 0:
         super.debug(message, args);
         return;
      case 1:
         // A null args array is rejected before any tree receives the call.
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "args");
         LogTree[] trees = LogTrees.trees;
         int count = trees.length;

         for(int index = 0; index < count; ++index) {
            // Each tree gets a fresh copy, so a tree that changes its array cannot alter what the
            // next tree sees. With three trees and two args, three separate two-element arrays are
            // made.
            trees[index].debug(message, Arrays.copyOf(args, args.length));
         }

         return;
      default:
         super.debug(message, args);
      }
   }

   @Override
   public final void error(String message, Object... args) {
      switch(this.mode) {
      case 0:
         super.error(message, args);
         return;
      case 1:
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "args");
         LogTree[] trees = LogTrees.trees;
         int count = trees.length;

         for(int index = 0; index < count; ++index) {
            trees[index].error(message, Arrays.copyOf(args, args.length));
         }

         return;
      default:
         super.error(message, args);
      }
   }

   @Override
   public final void error(Throwable throwable) {
      switch(this.mode) {
      case 0:
         super.error(throwable);
         return;
      case 1:
         // This overload has no varargs, so there is nothing to null-check or copy.
         LogTree[] trees = LogTrees.trees;
         int count = trees.length;

         for(int index = 0; index < count; ++index) {
            trees[index].error(throwable);
         }

         return;
      default:
         super.error(throwable);
      }
   }

   @Override
   public final void error(Throwable t, String message, Object... args) {
      switch(this.mode) {
      case 0:
         super.error(t, message, args);
         return;
      case 1:
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "args");
         LogTree[] trees = LogTrees.trees;
         int count = trees.length;

         for(int index = 0; index < count; ++index) {
            trees[index].error(t, message, Arrays.copyOf(args, args.length));
         }

         return;
      default:
         super.error(t, message, args);
      }
   }

   @Override
   public final void info(String message, Object... args) {
      switch(this.mode) {
      case 0:
         super.info(message, args);
         return;
      case 1:
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "args");
         LogTree[] trees = LogTrees.trees;
         int count = trees.length;

         for(int index = 0; index < count; ++index) {
            trees[index].info(message, Arrays.copyOf(args, args.length));
         }

         return;
      default:
         super.info(message, args);
      }
   }

   /**
    * Mode 1 has no case here and falls to default, so log() is only usable in mode 0; the message
    * null check runs first in both paths.
    */
   @Override
   public final void log(int priority, String tag, String message, Throwable t) {
      switch(this.mode) {
      case 0:
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
         // Only priorities above 3 are forwarded. For example, 6 is queued and 3 is dropped, along
         // with its throwable.
         if (priority > 3) {
            CrashCore core = CrashReporter.getInstance().core;
            // Milliseconds since the crash core started: a startTime of 1,000 and a current time
            // of 4,500 give 3,500.
            long elapsed = System.currentTimeMillis() - core.startTime;
            // Submitted to the worker rather than written inline, so the caller does not wait for
            // the crash reporter.
            core.workers.common.submit(new LogTask(core, elapsed, message, 0));
            // The exception is recorded after the message is queued, and only when the priority
            // check above has passed.
            if (t != null) {
               CrashReporter.getInstance().recordException(t);
               return;
            }
         }
         return;
      default:
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
         throw new AssertionError();
      }
   }

   @Override
   public final void warn(String message, Object... args) {
      switch(this.mode) {
      case 0:
         super.warn(message, args);
         return;
      case 1:
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "args");
         LogTree[] trees = LogTrees.trees;
         int count = trees.length;

         for(int index = 0; index < count; ++index) {
            trees[index].warn(message, Arrays.copyOf(args, args.length));
         }

         return;
      default:
         super.warn(message, args);
      }
   }

   /**
    * Applies to every tree in LogTrees.trees whatever the mode; a null tag throws before any tree
    * is touched.
    */
   public final void setLogTag(String tag) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
      LogTree[] trees = LogTrees.trees;
      int count = trees.length;

      for(int index = 0; index < count; ++index) {
         trees[index].explicitTag.set(tag);
      }

   }
}
