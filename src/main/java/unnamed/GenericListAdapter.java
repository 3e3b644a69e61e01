package unnamed;

import java.util.List;

/**
 * 通用列表适配器。
 * 可接受任意类型的列表数据，并转换为显示文本。
 *
 * @param <T> 列表条目类型
 */
public class GenericListAdapter<T>
    extends BaseDataSetAdapter
{
    public List<T> items;

    public void setItems( List<T> items )
    {
        // The list itself is stored, so later changes to it are not announced until
        // notifyDataSetChanged runs again.
        this.items = items;
        this.notifyDataSetChanged();
    }
    
    @Override
    public String getItemText( int index )
    {
        List<T> items = this.items;
        // With no list, a null item is still passed on. An index outside the list throws from get.
        return String.valueOf( items == null ? null : items.get( index ) );
    }

    @Override
    public int getCount()
    {
        List<T> items = this.items;
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public String getDisplayText( int index )
    {
        return getItemText( index );
    }
}
