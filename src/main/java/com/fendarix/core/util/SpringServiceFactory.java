/*
 * Serves beans from one lazily built, process-wide Spring XML application context whose config
 * locations are held in beanContextPath. The two-argument getBean forms first append a config
 * path, and if the context already exists it is reconfigured and refreshed in place. getContext
 * and addContext are synchronized on the class, so the context is built at most once.
 */
package com.fendarix.core.util;

import org.apache.log4j.Logger;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class SpringServiceFactory {
    private static final Logger logger = LogUtil.getLoggerForThisClass();
    /**
     * Starts with one classpath*: pattern, which matches every context-*.xml under the spring
     * package on all classpath roots. addContext appends further paths to this array.
     */
    private static String[] beanContextPath = { "classpath*:/com/fendarix/core/spring/context-*.xml" };
    static private ClassPathXmlApplicationContext context = null;
    
    private static synchronized ClassPathXmlApplicationContext getContext(){
        if(context == null){
        	context = new ClassPathXmlApplicationContext(beanContextPath);
        }
        return context;
    }
    public static Object getBean(String beanName) throws Exception{
        return getContext().getBean(beanName);
    }
    public static Object getBean(Class classType) throws Exception{
        return getContext().getBean(classType);
    }
    public static Object getBean(String contextPath, String beanName) throws Exception{
        addContext(contextPath);
        
        return getContext().getBean(beanName);
    }
    public static Object getBean(String contextPath, Class classType) throws Exception{
        addContext(contextPath);
        
        return getContext().getBean(classType);
    }
    private static synchronized void addContext(String contextPath){
        boolean isContain = false;
        if(beanContextPath != null && contextPath != null){
            for (int i =0; i < beanContextPath.length; i++){
                // A path already present, matched by exact string, is skipped, so repeated calls
                // with it trigger no further refresh.
                if(contextPath.equals(beanContextPath[i])){
                    isContain = true;
                    break;
                }
            }
            if(!isContain){
                // A context not built yet is built later with the new path; one already built is
                // refreshed so that the added file's beans are loaded.
                beanContextPath = ArrayUtil.addArray(beanContextPath, String.class, contextPath);
                if(context != null){
                    context.setConfigLocations(beanContextPath);
                    context.refresh();
                }
            }
        }
    }
}
