package com.siemens.lanbeto.concert.framework.toca.menus;

/**
 * Callback that runs a menu entry. MenuEntry picks one method by call type and passes the caption
 * with the fully substituted arguments.
 */
public interface MenuExecIF {
    /**
     * Execute toca menu item defined as TSC.
     * @param caption to identify actions or services
     * @param tselArgs TSEL arguments.
     */
    void execTsc(String caption, String[] tselArgs);

    /**
     * Execute toca menu item defined as command line process.
     *
     * @param caption caption of the menu item.
     * @param args command line parameters.
     */
    void execProcess(String caption, String[] args);

    /**
     * Execute toca menu item defined to instantiate and execute a Java class.
     *
     * @param caption caption to identify actions or services.
     * @param clazz Class name.
     * @param args command line parameters.
     */
    void execClazz(String caption, String clazz, String[] args);
}
