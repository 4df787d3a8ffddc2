package com.siemens.lanbeto.archive.storage.binary.util;

import com.siemens.lanbeto.archive.storage.binary.common.StorageConfig;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InaccessibleObjectException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * get estimated/real object size in memory.
 * <p>
 * estimated number is calculated by using overall byte size of all
 * primitives and references, which is the basis used by memory metering.
 * </p>
 * <p>
 * real size is calculated with third party library (memory meter).
 * </p>
 * <p>
 * You can specify which estimated is to be used and/or can disable object
 * size calculation by setting corresponding config value.
 * </p>
 *
 */
public final class ObjectSize
{
   /**
    * singleton, only private c'tor.
    */
   private ObjectSize()
   {
      // nothing to be done
   }

   /**
    * caching instance of object size implementation
    */
   private static final class ObjectSizeImplHolder
   {
      /** object size implementation to be used by object size helper */
      private static final MeasureIF INSTANCE = selectImplementation();
   }

   /**
    * provides information about size of objects in memory
    */
   private interface MeasureIF
   {
      /**
       * @param obj Object of which memory is to be measured
       * @return size of object in bytes
       */
      long measure(Object obj);
   }

   /**
    * implementation based on third party library (jamm memory meter)
    */
   private static final class MemoryMeterImpl implements MeasureIF
   {
      /** classname memory meter */
      private static final String CLASSNAME_MEMMETER = "org.github.jamm.MemoryMeter";

      /** memory meter guess class name */
      private static final String CLASSNAME_MEMMETERGUESS = CLASSNAME_MEMMETER + "$Guess";

      /** default value of memory meter guess method */
      private static final String DEFAULT_GUESS_ENUM_VALUE = "FALLBACK_BEST";

      /** methode with guessing of memory meters class */
      private static final String METHOD_NAME_WITH_GUESSING = "withGuessing";

      /** measure deep object memory meter method */
      private static final String METHOD_NAME_MEASURE_DEEP = "measureDeep";

      /**
       * create memory meter instance if memory meter jar is in class path
       *
       * @return memory meter instance
       */
      private static MeasureIF getInstance()
      {
         MemoryMeterImpl memoryImpl = new MemoryMeterImpl();
         // isValid() is false when jamm is not on the class path or its Guess enum or methods
         // could not be resolved.
         if (memoryImpl.isValid())
         {
            return memoryImpl;
         }

         return new SimpleMeterImpl();
      }

      /** class instance of memory meter */
      private final Object instance;

      /** method instance used by memory meter */
      private final Method method;

      /**
       * use factory method instead
       */
      private MemoryMeterImpl()
      {
         Object memMeterInstance = null;
         Method methodMeasureDeep = null;
         try
         {
            Class<?> memMeterClass = Class.forName(CLASSNAME_MEMMETER);
            Object tempMemMeterInstance = memMeterClass.newInstance();
            Method tempMethodMeasureDeep = null;

            Class<?>[] declaredClasses = memMeterClass.getDeclaredClasses();
            for (Class<?> declaredClass : declaredClasses)
            {
               if (declaredClass.isEnum())
               {
                  if (declaredClass.getName().equals(CLASSNAME_MEMMETERGUESS))
                  {
                     String enumValueName = StorageConfig.getInstance().getObjectSizeMemoryMeterGuess();
                     Object[] enumConstants = declaredClass.getEnumConstants();
                     Object enumObject = null;
                     for (Object object : enumConstants)
                     {
                        @SuppressWarnings("unchecked")
                        Enum<?> e = (Enum<?>) object;

                        // FALLBACK_BEST is kept only until a constant matching the configured name
                        // is seen; the configured one wins whatever the enum order, and an unknown
                        // or null name leaves FALLBACK_BEST.
                        if (e.name().equals(DEFAULT_GUESS_ENUM_VALUE))
                        {
                           if (enumObject == null)
                           {
                              enumObject = e;
                           }
                           continue;
                        }

                        if (enumValueName != null)
                        {
                           if (e.name().equals(enumValueName))
                           {
                              enumObject = e;
                           }
                        }
                     }

                     /* do the calls of memory meter */
                     Method guessMethod = memMeterClass.getMethod(METHOD_NAME_WITH_GUESSING, declaredClass);
                     // The meter returned by withGuessing replaces the plain instance; measureDeep
                     // is resolved only here, so without a Guess enum the method stays null.
                     tempMemMeterInstance = guessMethod.invoke(tempMemMeterInstance, enumObject);
                     tempMethodMeasureDeep = memMeterClass.getMethod(METHOD_NAME_MEASURE_DEEP, Object.class);
                  }
               }
            }
            // The fields get values only after every reflective step has succeeded; any listed
            // exception leaves both null and isValid() false.
            memMeterInstance = tempMemMeterInstance;
            methodMeasureDeep = tempMethodMeasureDeep;
         }
         /* via reflection, many exceptions have to be handled */
         catch (ClassNotFoundException | InstantiationException | IllegalAccessException | NoSuchMethodException
               | SecurityException | IllegalArgumentException | InvocationTargetException e)
         {
            // then memory meter not found
         }
         instance = memMeterInstance;
         method = methodMeasureDeep;
      }

      /**
       * @return true if memory meter is in class path
       */
      private boolean isValid()
      {
         return instance != null && method != null;
      }

      /**
       * {@inheritDoc}
       */
      @Override
      public long measure(Object obj)
      {
         long retVal = 0;
         if (instance != null && method != null)
         {
            try
            {
               // A failing reflective call yields 0, the same as measuring nothing.
               retVal = (long) method.invoke(instance, obj);
            }
            /* via reflection, many exceptions have to be handled */
            catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
            {
               // could not be handled in higher level
            }
         }
         return retVal;
      }
   }

   /**
    * estimation based on overall byte size of all primitives and objects
    */
   private static class SimpleMeterImpl implements MeasureIF
   {
      /** primitive type sizes in byte */
      private static final Map<Class, Integer> PRIMITIVE_TYPE_SIZES = new IdentityHashMap<Class, Integer>(8);

      /** estimated object reference size - 4 byte by 32 bit JVM */
      private static final int REFERENCE_SIZE = 4;

      /** frame size of a class */
      private static final int CLASSFRAME_SIZE = 8;

      /** initialize primitive type sizes */
      static
      {
         PRIMITIVE_TYPE_SIZES.put(byte.class, 1);
         PRIMITIVE_TYPE_SIZES.put(char.class, 1);
         PRIMITIVE_TYPE_SIZES.put(short.class, 2);
         PRIMITIVE_TYPE_SIZES.put(int.class, 4);
         PRIMITIVE_TYPE_SIZES.put(long.class, 8);
         PRIMITIVE_TYPE_SIZES.put(float.class, 4);
         PRIMITIVE_TYPE_SIZES.put(double.class, 8);
         PRIMITIVE_TYPE_SIZES.put(boolean.class, 1);
      }

      /**
       * @param cls the type of the primitive
       * @return size of primitive type in byte
       */
      private static int getSizeOfPrimitiveType(Class cls)
      {
         // Only called with primitive classes; any other class has no entry, and unboxing the
         // missing value would throw.
         return PRIMITIVE_TYPE_SIZES.get(cls);
      }

      /**
       * get aligned byte size (using class frame)
       *
       * @param result object size
       * @return rounded multiple of class deep size
       */
      private static long roundUp(long result)
      {
         // A full frame is added before masking down to a multiple of 8, e.g. 12 becomes 16 and 16
         // becomes 24.
         return ((result + CLASSFRAME_SIZE) & ~(CLASSFRAME_SIZE - 1));
      }

      /**
       * @return instance
       */
      private static MeasureIF getInstance()
      {
         return new SimpleMeterImpl();
      }

      /** map with processed objects */
      private final Map<Object, Object> processedObjects = new IdentityHashMap<Object, Object>();

      /** list with objects that have to be measured */
      private final LinkedList<Object> toDo = new LinkedList<Object>();

      /**
       * use factory method instead
       */
      private SimpleMeterImpl()
      {
         // factory method should be used
      }

      /**
       * {@inheritDoc}
       */
      @Override
      public long measure(Object obj)
      {
         return estimateObjectTree(obj);
      }

      /**
       * @param obj object tree from where estimated size is to be calculated
       * @return estimation of object size in byte
       */
      private synchronized long estimateObjectTree(Object obj)
      {
         // Synchronized because the one shared instance keeps its work queue and visited set in
         // fields; the set is cleared after each call, so a later call counts shared objects
         // again.
         long result = doEstimationOfObject(obj);
         while (!toDo.isEmpty())
         {
            result += doEstimationOfObject(toDo.removeLast());
         }
         processedObjects.clear();
         return result;
      }

      /**
       * @param obj object of which overall memory consumption is to be calculated
       * @return size of obj memory in byte
       */
      private long doEstimationOfObject(Object obj)
      {
         long result = 0;

         /* this check must not be done by caller, thats why it is also done by doEstimationOfObject();
          * this makes sure that null is never passed to doEstimationOfObject, nor ever forgotten in some way.
          */
         if (skipObject(obj))
         {
            // Null, already seen objects, ObjectKey.Structure instances and strings that are their
            // own pooled copy add nothing, nor do the objects they reference; IdentityHashMap also
            // accepts the null key.
            processedObjects.put(obj, null);
            return result;
         }

         // Marked before descending, by identity, so cycles and repeated references are counted
         // once per call.
         processedObjects.put(obj, null);
         Class cls = obj.getClass();
         long shallowSize = 0;

         if (cls.isArray())
         {
            // measure arrays by its typed elements...
            int elCount = Array.getLength(obj);
            if (elCount > 0)
            {
               Class elCls = cls.getComponentType();
               if (elCls.isPrimitive())
               {
                  result += (elCount * getSizeOfPrimitiveType(elCls));
               }
               else
               {
                  for (int i = 0; i < elCount; i++)
                  {
                     // Each element costs a 4-byte reference plus its own size; an element already
                     // seen adds only the reference.
                     result += (REFERENCE_SIZE + doEstimationOfObject(Array.get(obj, i)));
                  }
               }
            }
            // array shallow sizes...
            shallowSize += 2 * REFERENCE_SIZE + CLASSFRAME_SIZE;
            // The array header is estimated as 2 * 4 + 8 = 16 bytes and not rounded, e.g. byte[10]
            // totals 26 and int[3] totals 28.
            result += shallowSize;
            return result;
         }
         else
         {
            // Walks up the superclass chain so inherited instance fields are counted; static
            // fields are left out.
            while (cls != null)
            {
               Field[] fields = cls.getDeclaredFields();
               for (int i = 0; i < fields.length; i++)
               {
                  Field field = fields[i];
                  if (!Modifier.isStatic(field.getModifiers()))
                  {
                     Class<?> type = field.getType();
                     if (type.isPrimitive())
                     {
                        shallowSize += getSizeOfPrimitiveType(type);
                     }
                     else
                     {
                        shallowSize += REFERENCE_SIZE;
                        // add it to the "toDo"-queue only if it's not null
                        try
                        {
                           field.setAccessible(true);
                           Object toBeDone = field.get(obj);
                           if (!(toBeDone == null))
                              toDo.add(toBeDone);
                        }
                        catch (IllegalAccessException | InaccessibleObjectException e)
                        {
                           // do nothing
                        }
                     }
                  }
               }
               cls = cls.getSuperclass();
            }
         }
         // e.g. one int and one reference give 4 + 4 + 8 = 16, rounded up to 24.
         shallowSize += CLASSFRAME_SIZE; // add class frame size
         result += roundUp(shallowSize);
         return result;
      }

      /**
       * @param obj the object
       * @return true if object size estimation should be skipped
       */
      private boolean skipObject(Object obj)
      {
         // if processedObjects already contains object to be processed it can be skipped here
         if (obj == null || processedObjects.containsKey(obj))
            return true;

         // skip ObjectKey
         if (obj instanceof ObjectKey.Structure)
            return true;

         // skip only interned string object (a copy is interned, so that a string not in the pool
         // does not come back from intern() as itself)
         if ((obj instanceof String) && (obj == new String((String) obj).intern()))
            return true;

         // other objects should not be skipped
         return false;
      }
   }

   /**
    * dummy Impl without estimation
    */
   private static class NoneImpl implements MeasureIF
   {
      /** default c'tor */
      public NoneImpl()
      {
         // used internal only
         // nothing to do
      }

      /**
       * {@inheritDoc}
       *
       * does not estimate anything
       */
      @Override
      public long measure(Object obj)
      {
         return 0;
      }
   }

   /**
    * @return selected object size method
    */
   private static MeasureIF selectImplementation()
   {
      // 1 selects the field-walking estimate and 2 the jamm meter, which falls back to the
      // estimate when jamm cannot be loaded; any other value turns measuring off, so memSize()
      // returns 0.
      switch (StorageConfig.getInstance().getObjectSizeMethod())
      {
      case 1:
         return SimpleMeterImpl.getInstance();
      case 2:
         return MemoryMeterImpl.getInstance();
      default:
         break;
      }
      return new NoneImpl();
   }

   /**
    * measure overall size of object
    *
    * @param obj object of which size is to be calculated
    * @return size in byte
    */
   public static long memSize(Object obj)
   {
      // The holder class is initialised on first use, so the configuration is read and the
      // implementation chosen once, under the JVM's class initialisation lock; later config
      // changes have no effect.
      return ObjectSizeImplHolder.INSTANCE.measure(obj);
   }

   /**
    * @return true if configured estimation features are active
    */
   public static boolean isEstimation()
   {
      // Also true when method 2 fell back to SimpleMeterImpl.
      return !(ObjectSizeImplHolder.INSTANCE instanceof NoneImpl);
   }

}
