/*
 * Tracks the nesting of a filtered JSON stream as a chain of contexts, each holding its
 * TokenFilter, current field name and element index. Each context caches a single child, which
 * createChildArrayContext and createChildObjectContext reset and reuse, so only one path from the
 * root exists at a time. nextToken replays a deferred start token and then one pending FIELD_NAME,
 * while childFilter picks the filter for the next value by container type.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.filter.TokenFilter;

/**
 * 带 TokenFilter 的上下文节点；type 取值：0 根，1 数组，2 对象。
 */
public class FilterContext extends JsonStreamContext {
	public final FilterContext parent;
	public FilterContext child;
	public String currentName;
	public boolean hasPendingName;
	public boolean started;
	public TokenFilter filter;

	public FilterContext(int type, FilterContext parent, TokenFilter filter, boolean start) {
		this._type = type;
		this.parent = parent;
		this.filter = filter;
		this._index = -1;
		this.started = start;
		this.hasPendingName = false;
	}
	
	public FilterContext reset(int type, TokenFilter filter, boolean start) {
		this._type = type;
		this.filter = filter;
		this._index = -1;
		this.currentName = null;
		this.started = start;
		this.hasPendingName = false;
		return this;
	}

	public TokenFilter setFieldName(String name) {
		this.currentName = name;
		this.hasPendingName = true;
		return this.filter;
	}

	public JsonToken nextToken() {
		if(!this.started){
			this.started = true;
			// The first call yields the container's deferred start token: type 2 gives
			// START_OBJECT and any other type gives START_ARRAY.
			return this._type == 2 ? JsonToken.START_OBJECT : JsonToken.START_ARRAY;
		}else if(this.hasPendingName && this._type == 2){
			this.hasPendingName = false;
			return JsonToken.FIELD_NAME;
		}
		return null;
	}
	

	public static FilterContext createRootContext(TokenFilter filter) {
		return new FilterContext(0, (FilterContext)null, filter, true);
	}
	
	
	@Override
	public final String getCurrentName() {
		return this.currentName;
	}
	
	public FilterContext createChildArrayContext(TokenFilter filter, boolean start) {
		FilterContext c = this.child;

		if (c == null) {
			this.child = c = new FilterContext(1, this, filter, start);
			return c;
		}
		// The reused child keeps its final parent, and reset clears the name and restarts the
		// index at -1.
		return c.reset(1, filter, start);
	}

	public FilterContext createChildObjectContext(TokenFilter filter, boolean start) {
		FilterContext c = this.child;
		if (c == null) {
			this.child = c = new FilterContext(2, this, filter, start);
			return c;
		}
		return c.reset(2, filter, start);
	}
	
	public TokenFilter getFilter() {
		return this.filter;
	}

	@Override
	public Object getCurrentValue() {
		return null;
	}

	public boolean hasStarted() {
		return this.started;
	}

	public TokenFilter childFilter(TokenFilter filter){
		// 对象中的字段名已在 setFieldName 时检查过
		if (this._type == 2) {
			return filter;
		}
		// Pre-incrementing from -1 makes the first array element index 0.
		int index = ++this._index;
		if (this._type == 1) {
			return filter.includeElement(index);
		}
		return filter.includeRootValue(index);
	  }

	public FilterContext findChildOf(FilterContext p) {
		if (this.parent == p) {
			return this;
		}

		// Walks up the ancestors and returns the one directly under p, or null when p is not an
		// ancestor.
		FilterContext curr = this.parent;
		while (curr != null) {
			FilterContext parent = curr.getParent();
			if (parent == p) {
				return curr;
			}
			curr = parent;
		}
		return null;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(64);
		appendDesc(sb);
		return sb.toString();
	}

	@Override
	public final FilterContext getParent() {
		return this.parent;
	}

	@Override
	public void setCurrentValue(Object v) {
		
	}
	
	/**
	 * Recursing into the parent first prints the path root-first: a root, an object at field "a"
	 * and an array at element 2 give /{"a"}[2].
	 */
	public void appendDesc(StringBuilder sb) {
		if(null != parent)
			parent.appendDesc(sb);
		if (_type == 2) {
			sb.append('{');
			if (currentName != null) {
				sb.append('"');
				sb.append(currentName);
				sb.append('"');
			} else {
				sb.append('?');
			}
			sb.append('}');
		} else if (_type == 1) {
			sb.append('[');
			sb.append(getCurrentIndex());
			sb.append(']');
		} else {
			sb.append("/");
		}
	}
}
