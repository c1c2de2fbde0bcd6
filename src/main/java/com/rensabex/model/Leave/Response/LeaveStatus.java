/*
 * Fixed set of leave-request states, each bound to a display string that getCode returns.
 */
package com.rensabex.model.Leave.Response;

public enum LeaveStatus {
    FIRST_TIME_APPLY("Awaiting Manager Approval"),
    EMPLOYEE_CANCEL("Cancelled"),
    MANAGER_APPROVED("Approved"),
    MANAGER_DECLINED("Declined"),
    REQUEST_INFO("AWAIT_EMPLOYEE_RESPONSE");
    /**
     * Set once from the constant's literal by the private constructor; all five literals are
     * non-null.
     */
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String code;
    /**
     * Built once from values(), so it lists the constants in declaration order, and getEntries
     * returns this same instance on every call.
     */
    @org.jetbrains.annotations.NotNull()
    private static final kotlin.enums.EnumEntries<com.rensabex.model.Leave.Response.LeaveStatus> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    
    private LeaveStatus(java.lang.String code) {
        this.code = code;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getCode() {
        return code;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static kotlin.enums.EnumEntries<com.rensabex.model.Leave.Response.LeaveStatus> getEntries() {
        return entries;
    }
}
