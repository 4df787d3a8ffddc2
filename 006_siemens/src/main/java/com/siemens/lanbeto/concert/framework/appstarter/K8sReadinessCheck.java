/*
 * Daemon thread that serves an HTTP readiness endpoint once startup has finished. run polls
 * LastStartupComponent.isStartupFinished every two seconds. It then starts a Jetty server on the
 * configured port whose only handler answers every request with 200 and a short text, and the
 * thread stays blocked in join for the server's lifetime.
 */
package com.siemens.lanbeto.concert.framework.appstarter;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.AbstractHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class K8sReadinessCheck extends Thread
{
    private static final Logger LOG = LoggerFactory.getLogger(K8sReadinessCheck.class.getName());

    public K8sReadinessCheck() {
        super("K8sReadinessCheck");
        // Daemon, so this thread does not keep the VM running.
        setDaemon(true);
    }

    public void run() {
        
        waitUntilLastStartupComponent();
        
        startHttpServer();
        
    }

    private void waitUntilLastStartupComponent() {

        // Interrupts are ignored and polling goes on; if startup never finishes, the port is never
        // opened.
        while(!LastStartupComponent.isStartupFinished()) {
            
            LOG.debug("Wait for LastStartupComponent...");
            
            try {
                Thread.sleep(2000);
            } catch (InterruptedException ex) {
            }
            
        }
                
    }
    
    private void startHttpServer(){
        
        try {
            
            final DynamicProperties dp = DynamicProperties.getDynamicProperties();
            // The port comes from the dynamic property HealthCheckK8s.port, with 22022 as the
            // default.
            final int port = dp.getPropertyAsInteger("HealthCheckK8s.port", 22022);
            final Server server = new Server(port);
            server.setHandler(getHandler());
            server.start();
            server.join();
        } catch (Exception ex) {
            // Any failure, such as a port already in use, is logged without the exception and ends
            // the thread with no retry.
            LOG.error("Error creating K8sReadinessCheck Server");
        }

    }
    
    private AbstractHandler getHandler(){

        final AbstractHandler handler = new AbstractHandler() {
  
            @Override
            public void handle(String target,
                                Request baseRequest,
                                HttpServletRequest request,
                                HttpServletResponse response) throws IOException,
            ServletException {

                response.setContentType("text/html;charset=utf-8");
                response.setStatus(HttpServletResponse.SC_OK);
                // Marks the request as handled so Jetty stops looking for another handler.
                baseRequest.setHandled(true);
                response.getWriter().println("K8s Readiness Check");
            }
        };
        
        return handler;
        
    }
}
