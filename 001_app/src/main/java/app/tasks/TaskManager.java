/*
 * Interface for a collection of TaskItem entries, with operations to add, query, select, clear and
 * commit.
 */
package app.tasks;

import java.util.List;

public interface TaskManager {
   void addItem(TaskItem item);
   List getItems();
   int getCount();
   List getSelected();
   int getIndex();
   boolean contains(TaskItem item);
   void clear();
   void commit();
   int getPosition();
   int getSize();
}
