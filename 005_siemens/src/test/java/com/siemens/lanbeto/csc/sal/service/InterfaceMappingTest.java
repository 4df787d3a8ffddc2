/*
 * Tests how InterfaceMapping ties interface methods to implementation methods. A synchronous
 * method taking Job and an asynchronous one taking JobAsync share one index, and an external
 * interface maps without a job parameter. Interfaces whose methods have no implementation, or lack
 * the Job parameter, are refused with MappingException.
 */
package com.siemens.lanbeto.csc.sal.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.job.JobAsync;

import java.lang.reflect.Method;
import java.util.Map;

import org.junit.Test;

public class InterfaceMappingTest {

    public interface Sync {
        String get(Job job, int index);
    }

    public interface Async {
        void get(JobAsync job, int index);
    }

    public interface Extern {
        int size();
    }

    public interface Unknown {
        void missing(Job job);
    }

    public interface NoJob {
        String get(int index);
    }

    /**
     * Implements only the asynchronous get and size; no method takes a Job.
     */
    public static class Impl {
        public void get(JobAsync job, int index) {
        }

        public int size() {
            return 0;
        }
    }

    @Test
    public void syncAndAsyncMapToTheSameImplMethodUnderTheProxyKey() throws Exception {
        // The arguments are sync interfaces, async interfaces, external interfaces and the
        // implementation, in that order.
        InterfaceMapping m = new InterfaceMapping(new Class[] { Sync.class }, new Class[] { Async.class },
                new Class[] { Extern.class }, new Impl());
        m.mapInterfaces();
        Map<String, Integer> keys = m.getProxyMapping();
        // Keys are the method name followed by each parameter type's Class.toString() with no
        // separator, so the parameterless size has just "size" as its key.
        Integer sync = keys.get("get" + Job.class.toString() + "int");
        Integer async = keys.get("get" + JobAsync.class.toString() + "int");
        assertNotNull(sync);
        // Both keys map to the same index, so a sync call resolves to the async implementation
        // method.
        assertEquals(sync, async);
        Method impl = m.getServiceMapping().get(sync);
        assertEquals(Impl.class.getMethod("get", JobAsync.class, int.class), impl);
        assertEquals(Impl.class.getMethod("size"), m.getServiceMapping().get(keys.get("size")));
        // Two entries: the shared get and size.
        assertEquals(2, m.getServiceMapping().size());
    }

    @Test
    public void missingImplMethodOrJobParameterIsRefused() {
        // Unknown has no matching method in Impl, and NoJob's get lacks the Job parameter; both
        // make mapInterfaces throw.
        for (Class<?> intf : new Class<?>[] { Unknown.class, NoJob.class }) {
            try {
                new InterfaceMapping(new Class[] { intf }, null, null, new Impl()).mapInterfaces();
                fail(intf.getSimpleName() + " must not map");
            } catch (MappingException e) {
                // expected
            }
        }
    }
}
