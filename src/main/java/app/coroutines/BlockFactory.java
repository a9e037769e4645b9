package app.coroutines;

import kotlin.jvm.functions.Function2;

abstract class BlockFactory {
   /**
    * Every call builds a new BlockStep. Nothing is cached or shared.
    */
   public static final Step create(Function2 block) {
      // 14 marks context, capacity and overflow as defaults
      return new BlockStep(block, null, 0, null, 14, null);
   }
}
