/* Stand-in for EasyHttp (com.hjq.http, 11.x API), which no registry here serves: only the members the app calls. */
package com.hjq.http.model;

/** Carries the wanted result type of execute() in an anonymous subclass's type argument. */
public abstract class ResponseClass<T> {
}
