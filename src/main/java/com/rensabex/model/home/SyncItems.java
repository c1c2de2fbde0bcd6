/*
 * Plain holder that pairs a module name with a size and an upload flag and carries no Gson or Room
 * annotations; size starts at 0 and isUpload at false until their setters run.
 */
package com.rensabex.model.home;

public final class SyncItems {
    @org.jetbrains.annotations.Nullable()
    private java.lang.String moduleName;
    /**
     * A primitive long, so unlike moduleName it can never be null.
     */
    private long size;
    private boolean isUpload;
    
    public SyncItems() {
        super();
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getModuleName() {
        return moduleName;
    }
    
    public final void setModuleName(@org.jetbrains.annotations.Nullable()
    java.lang.String moduleName) {
        this.moduleName = moduleName;
    }
    
    public final long getSize() {
        return size;
    }
    
    public final void setSize(long size) {
        this.size = size;
    }
    
    public final boolean isUpload() {
        return isUpload;
    }
    
    public final void setUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }
}
