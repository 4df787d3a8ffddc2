/*
 * Routes dialog actions and lifecycle hooks to annotated handler classes by reflection. The
 * constructor scans each class's @WDFDlg and its annotated methods once and fills lookup maps
 * keyed by operation and sequence, plus action id for actions. Each later call to executeAction,
 * dialogInit, actionPreProcess or actionPostProcess looks up the matching entries and builds a
 * fresh handler instance per entry from the request, response and traffic sub-control description.
 * It then lets the optional Prepare callback adjust that instance and invokes the no-argument
 * method. Action handlers chain until one returns false or fails, while lifecycle hooks run in
 * registration order and stop at the first exception.
 */
package com.siemens.lanbeto.concert.framework.annotations;

import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * T is the common handler supertype. Every class that gets instantiated needs a public constructor
 * taking (XMLRequest, XMLResponse, XMLTrafficSubControlDescription), since each dispatch creates
 * handlers through it.
 */
public class WDFAdmin<T> {

    private static final Logger LOG = LoggerFactory.getLogger(WDFAdmin.class);

    private static final String SEPARATOR = "#";

    /**
     * Builds the action lookup key: operation "ORD", sequence "1" and action "save" give
     * "ORD#1#save". Prefix handlers are compared against this whole string.
     */
    private static String getMethodKey(String operation, String sequence, String actionId) {
        return operation + SEPARATOR + sequence + SEPARATOR + actionId;
    }

    /**
     * Key for lifecycle hooks, which apply to every action of a dialog; the same example gives
     * "ORD#1".
     */
    private static String getSequenceKey(String operation, String sequence) {
        return operation + SEPARATOR + sequence;
    }

    /**
     * Callback run on each freshly built handler before its method is invoked. Every public
     * dispatch method accepts null to skip it.
     */
    public static interface Prepare<T> {
        public void prepare(T object);
    }

    /**
     * The class to instantiate and the method to call on that instance; the method may be declared in a superclass of the
     * instantiated class.
     *
     * @param <T>
     */
    public static final class CallClass<T> {
        private final ClassMethod<? extends T> method;
        private final Class<? extends T> objectCreationClass;

        public CallClass(final ClassMethod<? extends T> method, final Class<? extends T> objectCreationClass) {
            this.method = method;
            this.objectCreationClass = objectCreationClass;
        }

        public ClassMethod<? extends T> getMethod() {
            return this.method;
        }

        public Class<? extends T> getObjectCreationClass() {
            return this.objectCreationClass;
        }

    }

    /**
     * Stores only the declaring class and method name. The Method object is looked up again by
     * name on every dispatch, so the target must take no parameters.
     */
    private static final class ClassMethod<T> {
        private final Class<? extends T> clazz;
        private final String methodName;

        public ClassMethod(final Class<? extends T> clazz, final String methodName) {
            super();
            this.clazz = clazz;
            this.methodName = methodName;
        }

        public Class<? extends T> getClazz() {
            return this.clazz;
        }

        public String getMethodName() {
            return this.methodName;
        }

        @Override
        public String toString() {
            return "ClassMethod [clazz=" + this.clazz + ", methodName=" + this.methodName + "]";
        }

    }
    /**
     * Exact action handlers by full method key, in registration order per key. They are filled
     * only by the constructor and only read afterwards.
     */
    private Map<String, List<CallClass<T>>> classOfMethod = new ConcurrentHashMap<>();
    /**
     * Handlers declared with startWith, keyed by the full key they were declared with. A
     * dispatched key matches when it begins with that key, so a registration for "ORD#1#save" also
     * catches actions "saveAll" and "save" itself.
     */
    private Map<String, List<CallClass<T>>> classOfActionStartWith = new ConcurrentHashMap<>();

    /**
     * Hook queues per sequence key. A queue keeps the order in which classes were passed to the
     * constructor; within a class, methods follow getDeclaredMethods order, which the JDK does not
     * fix.
     */
    private Map<String, ConcurrentLinkedQueue<ClassMethod<? extends T>>> initMethods = Collections.synchronizedMap(new LinkedHashMap<>());

    private Map<String, ConcurrentLinkedQueue<ClassMethod<? extends T>>> postProcessMethods = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Pre- and post-process hooks use the same keying and ordering as initMethods.
     */
    private Map<String, ConcurrentLinkedQueue<ClassMethod<? extends T>>> preProcessMethods = Collections.synchronizedMap(new LinkedHashMap<>());


    public WDFAdmin(final List<Class<? extends T>> classes) {
        for (Class<? extends T> clazz : classes) {
            final WDFDlg wdfDlg = clazz.getAnnotation(WDFDlg.class);
            parseClassForMethods(clazz, clazz, wdfDlg);
            if (wdfDlg.includeSuper()) {
                final Class<?> superclass = clazz.getSuperclass();
                parseClassForMethods((Class<? extends T>) superclass, clazz, wdfDlg);
            }
        }
    }

    /**
     * clazz is where methods are searched and is recorded as the declaring class.
     * objectCreationClass is the class that action handlers will be instantiated from. A method
     * carrying several of the four annotations is registered once per annotation.
     */
    private void parseClassForMethods(final Class<? extends T> clazz, final Class<? extends T> objectCreationClass, final WDFDlg wdfDlg) {
        final Method[] methods = clazz.getDeclaredMethods();
        for (final Method method : methods) {
            final WDFAction annotation = method.getAnnotation(WDFAction.class);
            if (annotation != null) {
                final ClassMethod<? extends T> classMethod = new ClassMethod(clazz, method.getName());
                String key = getMethodKey(wdfDlg.operation(), wdfDlg.sequence(), annotation.actionId());
                // Prefix handlers go to their own map so that executeAction can scan them
                // separately from the exact lookup.
                if (annotation.startWith()) {
                    List<CallClass<T>> list = classOfActionStartWith.get(key);
                    if (list == null) {
                        list = new LinkedList<>();
                        classOfActionStartWith.put(key, list);
                    }
                    list.add(new CallClass(classMethod, objectCreationClass));
                } else {
                    List<CallClass<T>> list = classOfMethod.get(key);
                    if (list == null) {
                        list = new LinkedList<>();
                        this.classOfMethod.put(key, list);
                    }
                    list.add(new CallClass(classMethod, objectCreationClass));
                    LOG.debug("added WDFAction method: " + classMethod + " in class=" + clazz.getSimpleName() + " for op=" + wdfDlg.operation() + " seq=" + wdfDlg.sequence() + " actionId=" + annotation.actionId());
                }
            }

            // Lifecycle hooks are keyed only by operation and sequence, so the action id plays no
            // part in finding them.
            final WDFDialogInit dialogInitMethod = method.getAnnotation(WDFDialogInit.class);
            if (dialogInitMethod != null) {
                String sequenceKey = getSequenceKey(wdfDlg.operation(), wdfDlg.sequence());
                ConcurrentLinkedQueue<ClassMethod<? extends T>> concurrentLinkedQueue = this.initMethods.get(sequenceKey);
                if (concurrentLinkedQueue == null) {
                    concurrentLinkedQueue = new ConcurrentLinkedQueue<>();
                    this.initMethods.put(sequenceKey, concurrentLinkedQueue);
                }
                ClassMethod<? extends T> classMethod = new ClassMethod<>(clazz, method.getName());
                concurrentLinkedQueue.add(classMethod);
                LOG.trace("added WDFDialogInit method: " + classMethod + " in class=" + clazz.getSimpleName() + " for op=" + wdfDlg.operation() + " seq=" + wdfDlg.sequence());
            }

            final WDFActionPreProcess preProcess = method.getAnnotation(WDFActionPreProcess.class);
            if (preProcess != null) {
                String sequenceKey = getSequenceKey(wdfDlg.operation(), wdfDlg.sequence());
                ConcurrentLinkedQueue<ClassMethod<? extends T>> concurrentLinkedQueue = this.preProcessMethods.get(sequenceKey);
                if (concurrentLinkedQueue == null) {
                    concurrentLinkedQueue = new ConcurrentLinkedQueue<>();
                    this.preProcessMethods.put(sequenceKey, concurrentLinkedQueue);
                }
                ClassMethod<? extends T> classMethod = new ClassMethod<>(clazz, method.getName());
                concurrentLinkedQueue.add(classMethod);
                LOG.trace("added WDFActionPreProcess method: " + classMethod + " in class=" + clazz.getSimpleName() + " for op=" + wdfDlg.operation() + " seq=" + wdfDlg.sequence());
            }

            final WDFActionPostProcess postProcess = method.getAnnotation(WDFActionPostProcess.class);
            if (postProcess != null) {
                String sequenceKey = getSequenceKey(wdfDlg.operation(), wdfDlg.sequence());
                ConcurrentLinkedQueue<ClassMethod<? extends T>> concurrentLinkedQueue = this.postProcessMethods.get(sequenceKey);
                if (concurrentLinkedQueue == null) {
                    concurrentLinkedQueue = new ConcurrentLinkedQueue<>();
                    this.postProcessMethods.put(sequenceKey, concurrentLinkedQueue);
                }
                ClassMethod<? extends T> classMethod = new ClassMethod<>(clazz, method.getName());
                concurrentLinkedQueue.add(classMethod);
                LOG.trace("added WDFActionPostProcess method: " + classMethod + " in class=" + clazz.getSimpleName() + " for op=" + wdfDlg.operation() + " seq=" + wdfDlg.sequence());
            }
        }
    }


    /**
     * Delegates action processing to the classes specified at construction time. Each class has to have a WDFDlg annotation
     * to identify it and WDFActions for the actions where it decides for itself if it can handle the action.
     * 
     * @param operationId dialog
     * @param sequenceId
     * @param actionId
     * @param request
     * @param response
     * @param tscd
     * @param prepare to prepare each object instantiated, can be null
     * @return
     *         null - no action was processed at all or no class is compatible to dlg (dlg and actionId will be handled elsewhere)<br>
     *         true - an action was handled by child <br>
     *         false - action was not handled by child because child could not or did not want to handle this action.
     */
    public Boolean executeAction(final String operationId, final String sequenceId, final String actionId, final XMLRequest request, final XMLResponse response, XMLTrafficSubControlDescription tscd, Prepare<T> prepare) {
        LOG.trace("executeAction: op=" + operationId + " seq=" + sequenceId + " actionId=" + actionId);
        // A missing action id means there is nothing to dispatch, and null tells the caller that
        // no handler took part.
        if (actionId == null) {
            return null;
        }
        final String key = getMethodKey(operationId, sequenceId, actionId);
        // Matches are copied into a new list so this call leaves the registered lists untouched,
        // with exact handlers placed first.
        List<CallClass<T>> classMethodList = new LinkedList<>();
        List<CallClass<T>> list = this.classOfMethod.get(key);
        if (list != null) {
            classMethodList.addAll(list);
        }
        // handlers registered by prefix follow the exact-match handlers
        for (Map.Entry<String, List<CallClass<T>>> loopEntry : classOfActionStartWith.entrySet()) {
            // Prefix entries are visited in ConcurrentHashMap iteration order, which is not
            // guaranteed. The relative order of several matching prefix handlers is therefore not
            // fixed.
            if (key.startsWith(loopEntry.getKey())) {
                classMethodList.addAll(loopEntry.getValue());
            }
        }

        // Each handler gets its own new instance. Example: if handlers A and B return true then
        // false, both run and the result is FALSE; if A returns false, B never runs.
        for (CallClass<T> callClass : classMethodList) {
            try {
                // The instance is built from objectCreationClass, so a method picked up from the
                // superclass through includeSuper runs on a subclass instance.
                Constructor<? extends T> constructor = callClass.getObjectCreationClass().getConstructor(XMLRequest.class, XMLResponse.class, XMLTrafficSubControlDescription.class);
                T object = constructor.newInstance(request, response, tscd);
                if (prepare != null) {
                    prepare.prepare(object);
                }
                // handler methods may be non-public
                String methodName = callClass.getMethod().getMethodName();
                try {
                    // The lookup uses the declaring class and no parameter types, so only a
                    // no-argument method of that name is found.
                    Method method = callClass.getMethod().getClazz().getDeclaredMethod(methodName);
                    method.setAccessible(true);
                    LOG.trace("executeAction: calling delegated method " + callClass.getObjectCreationClass().getSimpleName() + "." + methodName + " for op=" + operationId + " seq=" + sequenceId + " actionId=" + actionId);
                    // A null or non-Boolean return throws here or in the test below, is caught,
                    // and yields FALSE.
                    Boolean b = (Boolean) method.invoke(object);
                    // The first false ends the chain and the remaining handlers are skipped.
                    if (!b) {
                        return Boolean.FALSE;
                    }
                } catch (Exception e) {
                    LOG.error("Error executing method " + methodName + " of class " + callClass.getObjectCreationClass().getSimpleName(), e);
                    return Boolean.FALSE;
                }

            } catch (Exception e) {
                // A construction failure also ends the chain and reports FALSE.
                LOG.error("Error creating object of class ", e);
                return Boolean.FALSE;
            }
        }
        // Reached only when no handler returned false or failed. An empty list means no
        // registration matched the key.
        if (classMethodList.size() == 0) {
            LOG.trace("executeAction: no delegation found: op=" + operationId + " seq=" + sequenceId + " actionId=" + actionId);
            return null;
        }
        // Every matched handler returned true.
        return Boolean.TRUE;
    }

    /**
     * Processes all WDFDialogInit methods defined in the registered classes.
     * 
     * @param operationId
     * @param sequenceId
     * @param request
     * @param response
     * @param tscd
     * @param prepare to prepare each object instantiated, can be null
     * 
     * @return true if any init method was called.
     * @throws Exception
     */
    public boolean dialogInit(final String operationId, final String sequenceId, final XMLRequest request, final XMLResponse response, XMLTrafficSubControlDescription tscd, Prepare<T> prepare) throws Exception {
        LOG.trace("dialogInit: op=" + operationId + " seq=" + sequenceId);
        String sequenceKey = getSequenceKey(operationId, sequenceId);
        // An absent key yields null, which callDelegatedMethods treats as nothing to run, so the
        // result is false.
        ConcurrentLinkedQueue<ClassMethod<? extends T>> methodList = this.initMethods.get(sequenceKey);
        return callDelegatedMethods(methodList, operationId, sequenceId, request, response, tscd, prepare);
    }

    /**
     * Processes all WDFActionPreProcess methods defined in the registered classes.
     * 
     * @param operationId
     * @param sequenceId
     * @param request
     * @param response
     * @param tscd
     * @param prepare to prepare each object instantiated, can be null
     * @throws Exception
     */
    public void actionPreProcess(final String operationId, final String sequenceId, final XMLRequest request, final XMLResponse response, XMLTrafficSubControlDescription tscd, Prepare<T> prepare) throws Exception {
        LOG.trace("actionPostProcess: op=" + operationId + " seq=" + sequenceId);
        String sequenceKey = getSequenceKey(operationId, sequenceId);
        ConcurrentLinkedQueue<ClassMethod<? extends T>> methodList = this.preProcessMethods.get(sequenceKey);
        callDelegatedMethods(methodList, operationId, sequenceId, request, response, tscd, prepare);
    }

    /**
     * Processes all WDFActionPostProcess methods defined in the registered classes. If the response names a dialog,
     * the methods of that dialog are used.
     * 
     * @param operationId
     * @param sequenceId
     * @param request
     * @param response
     * @param tscd
     * @param prepare to prepare each object instantiated, can be null
     * @throws Exception
     */
    public void actionPostProcess(String operationId, String sequenceId, final XMLRequest request, final XMLResponse response, XMLTrafficSubControlDescription tscd, Prepare<T> prepare) throws Exception {
        LOG.trace("actionPostProcess: op=" + operationId + " seq=" + sequenceId);
        String sequenceKey;

        // The response's first dialog exchange decides whose post-process hooks run. When it names
        // both a non-empty operation and sequence, those replace the passed ids, so the hooks of
        // that dialog run. If either id is empty, the passed ids stay.
        if (response != null && !response.isNull() && !response.getFirstDialogExchangeResponse(false).isNull()) {
            XMLDialogExchangeResponse ddres = response.getFirstDialogExchangeResponse(false);
            if (ddres.getOperationId() != null && ddres.getOperationId().length() > 0 && ddres.getSequenceId() != null && ddres.getSequenceId().length() > 0) {
                operationId = ddres.getOperationId();
                sequenceId = ddres.getSequenceId();
            }
        }

        sequenceKey = getSequenceKey(operationId, sequenceId);
        ConcurrentLinkedQueue<ClassMethod<? extends T>> methodList;
        methodList = this.postProcessMethods.get(sequenceKey);
        callDelegatedMethods(methodList, operationId, sequenceId, request, response, tscd, prepare);
    }

    /**
     * Runs the queued hooks in order and returns whether at least one completed; each hook's
     * return value is ignored. Unlike executeAction, the instance is built from the declaring
     * class, so a hook found in a superclass through includeSuper needs that superclass to be
     * instantiable with the three-argument constructor.
     */
    private boolean callDelegatedMethods(ConcurrentLinkedQueue<ClassMethod<? extends T>> methodList, final String operationId, final String sequenceId, final XMLRequest request, final XMLResponse response, XMLTrafficSubControlDescription tscd, Prepare<T> prepare) throws Exception {
        boolean retVal = false;
        if (methodList != null) {
            for (ClassMethod<? extends T> classMethod : methodList) {
                try {
                    Constructor<? extends T> constructor = classMethod.getClazz().getConstructor(XMLRequest.class, XMLResponse.class, XMLTrafficSubControlDescription.class);
                    T object = constructor.newInstance(request, response, tscd);
                    if (prepare != null) {
                        prepare.prepare(object);
                    }
                    // getMethod finds public methods only, inherited ones included, so hooks must
                    // be public and take no arguments.
                    Method method = object.getClass().getMethod(classMethod.getMethodName());
                    LOG.trace("dialogInit: calling delegated postProcessMethod " + classMethod.getClazz().getSimpleName() + "." + classMethod.getMethodName() + " for op=" + operationId + " seq=" + sequenceId);
                    method.invoke(object);
                    retVal = true;
                } catch (Exception e) {
                    LOG.trace("Error creating object of class " + classMethod.getClazz().getName(), e);
                    // The exception is rethrown after logging, so a failing hook stops the
                    // remaining ones and reaches the caller. A failure inside the hook itself
                    // arrives wrapped by reflection as InvocationTargetException.
                    throw e;
                }
            }
        } else {
            LOG.trace("actionPostProcess: no delegation found: op=" + operationId + " seq=" + sequenceId);
        }

        return retVal;
    }

}
