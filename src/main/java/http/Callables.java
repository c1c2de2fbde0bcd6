/*
 * Interface holding one shared CalendarView2 instance, created when the interface initializes.
 */
package http;

public interface Callables {

    public static final CalendarView2 instance = new CalendarView2();

}
