package com.zentetor.timetable.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.zentetor.timetable.Keys
import com.zentetor.timetable.R
import com.zentetor.timetable.databinding.ActivityTodoBinding
import com.zentetor.timetable.databinding.ListItemTodoBinding
import com.zentetor.timetable.model.Todo
import com.zentetor.timetable.util.NotificationUpdateUtils
import com.zentetor.timetable.util.TodoItemTimeAscCompare
import com.zentetor.timetable.util.WidgetUpdateUtils
import com.github.kevinsawicki.wishlist.MultiTypeAdapter
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date

class TodoListActivity : AppCompatActivity() {


    private lateinit var adapter: TodoListAdapter

    private lateinit var binding: ActivityTodoBinding

    private val appInfo: AppInfo by inject()

    /**
     * Set once in onCreate and never null after that; the "all" string means no filter is applied.
     */
    private var className: String? = null

    private fun getTodoList(): ArrayList<Todo> {
        val todoList = ArrayList<Todo>()
        if (className == getString(R.string.all)) {
            todoList.addAll(appInfo.timetableList.todos)
        } else {
            for (todo in appInfo.timetableList.todos) {
                if (todo.className != className) {
                    continue
                }
                todoList.add(todo)
            }
        }
        return todoList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.slide_in_from_right, R.anim.none)
        binding = ActivityTodoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBackButton.setOnClickListener {
            finish()
        }
        binding.actionbarAddTodo.setOnClickListener {
            startTodoCreateActivity()
        }
        // A missing extra falls back to the "all" string, which both the filter and the adapter's
        // subject-name flag compare against.
        className = intent.getStringExtra("class_name") ?: getString(R.string.all)
        binding.tvTitle.text = className

        // The empty-state layout is added to the list's parent rather than to the list itself, so
        // the ListView can switch between the list and this view as its item count changes.
        val parentView = binding.todoListView.parent as ViewGroup
        val emptyView = layoutInflater.inflate(R.layout.list_empty_todo, parentView, false)
        parentView.addView(emptyView)
        binding.todoListView.emptyView = emptyView

        // The adapter needs className, so this must run after it is read from the intent.
        updateListView()
        setSupportActionBar(binding.toolbar)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed edits leave the list as it was.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // todo edit request
            Keys.REQ_TODO_CREATE -> updateListView()
        }
    }

    /**
     * Every exit through finish reports RESULT_OK, so the caller can refresh after any visit.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
        overridePendingTransition(R.anim.none, R.anim.slide_out_to_right)
    }

    private fun startTodoCreateActivity(item: Todo) {
        val intent = Intent(this, TodoCreateActivity::class.java)
        val args = Bundle()
        args.putParcelable("todo", item)
        args.putString("class_name", className)
        intent.putExtras(args)
        startActivityForResult(intent, Keys.REQ_TODO_CREATE)
    }

    /**
     * Create path: only the class name is sent, so the form opens empty.
     */
    private fun startTodoCreateActivity() {
        val intent = Intent(this, TodoCreateActivity::class.java)
        val args = Bundle()
        args.putString("class_name", className)
        intent.putExtras(args)
        startActivityForResult(intent, Keys.REQ_TODO_CREATE)
    }

    private fun updateListView() {
        adapter = TodoListAdapter(this, getTodoList(), className.equals(getString(R.string.all)))
        binding.todoListView.adapter = adapter
        // Header rows hold Strings, so the type check keeps taps on headers from opening anything.
        binding.todoListView.setOnItemClickListener { parent, view, pos, id ->
            if (adapter.getItem(pos) is Todo) {
                val item = adapter.getItem(pos) as Todo
                startTodoCreateActivity(item)
            }
        }
        // The widget and alarms are refreshed after every rebuild, because a toggle or an edit may
        // change what they show.
        WidgetUpdateUtils.updateTodoWidget(this)
        NotificationUpdateUtils.updateAlarms(this, appInfo)
    }

    class TodoListAdapter(
        private val activity: AppCompatActivity, todoItems: ArrayList<Todo>,
        private var showSubjectName: Boolean) : MultiTypeAdapter(activity) {

        init {
            Collections.sort(todoItems, TodoItemTimeAscCompare())
            val overdueList = ArrayList<Todo>()
            val todayList = ArrayList<Todo>()
            val tomorrowList = ArrayList<Todo>()
            val sevenDaysList = ArrayList<Todo>()
            val alwaysList = ArrayList<Todo>()
            val notDueDateList = ArrayList<Todo>()
            val completedList = ArrayList<Todo>()

            for (todo in todoItems) {
                if (todo.completed) {
                    completedList.add(todo)
                    continue
                }
                if (todo.noDueDate) {
                    notDueDateList.add(todo)
                    continue
                }
                when (todo.getTodoState()) {
                    Keys.TODO_OVERDUED -> overdueList.add(todo)
                    Keys.TODO_TODAY -> todayList.add(todo)
                    Keys.TODO_TOMORROW -> tomorrowList.add(todo)
                    Keys.TODO_BEFORE_SEVEN_DAYS -> sevenDaysList.add(todo)
                    else -> alwaysList.add(todo)
                }
            }

            // type 0 is a section header, type 1 is a todo row
            val resources = activity.resources
            if (overdueList.size > 0) {
                addItem(Keys.VIEW_TYPE_SECTION, resources.getString(R.string.todo_section_overdue))
                addItems(1, overdueList)
            }
            if (todayList.size > 0) {
                addItem(Keys.VIEW_TYPE_SECTION, resources.getString(R.string.todo_section_today))
                addItems(1, todayList)
            }
            if (tomorrowList.size > 0) {
                addItem(Keys.VIEW_TYPE_SECTION, resources.getString(R.string.todo_section_tomorrow))
                addItems(1, tomorrowList)
            }
            if (sevenDaysList.size > 0) {
                addItem(Keys.VIEW_TYPE_SECTION, resources.getString(R.string.todo_section_before_seven_days))
                addItems(1, sevenDaysList)
            }
            if (alwaysList.size > 0) {
                addItem(Keys.VIEW_TYPE_SECTION, resources.getString(R.string.todo_section_later))
                addItems(1, alwaysList)
            }
            if (notDueDateList.size > 0) {
                addItem(Keys.VIEW_TYPE_SECTION, resources.getString(R.string.todo_section_no_due_date))
                addItems(1, notDueDateList)
            }
            if (completedList.size > 0) {
                addItem(Keys.VIEW_TYPE_SECTION, resources.getString(R.string.todo_section_completed))
                addItems(1, completedList)
            }
        }


        override fun update(position: Int, view: View, item: Any, type: Int) {
            if (type != Keys.VIEW_TYPE_SECTION) {
                val resources = activity.resources
                val binding = ListItemTodoBinding.bind(view)
                val text = binding.tvTodo
                val dateTime = binding.tvDateTime
                val subject = binding.tvSubject
                val cb = binding.cbTodo
                val todo = item as Todo
                if (showSubjectName && todo.className != resources.getString(R.string.all)) {
                    subject.visibility = View.VISIBLE
                } else {
                    subject.visibility = View.GONE
                }

                if (todo.noDueDate) {
                    dateTime.visibility = View.GONE
                } else {
                    dateTime.visibility = View.VISIBLE
                }
                if (todo.completed) {
                    text.setTextColor(resources.getColor(R.color.grey500))
                    dateTime.setTextColor(resources.getColor(R.color.grey500))
                    subject.setTextColor(resources.getColor(R.color.cyan600))
                } else {
                    text.setTextColor(resources.getColor(R.color.grey900))
                    dateTime.setTextColor(resources.getColor(R.color.grey500))
                    subject.setTextColor(resources.getColor(R.color.cyan600))
                }
                cb.setOnClickListener {
                    // The item is looked up again by position when the click happens, rather than
                    // through the bound item.
                    val clickedTodo = getItem(position) as Todo
                    clickedTodo.completed = !clickedTodo.completed
                    // Assigning the list back stores the change, as the rest of the code does
                    (activity as TodoListActivity).appInfo.timetableList = activity.appInfo.timetableList

                    activity.updateListView()
                }
            }

            super.update(position, view, item, type)
        }

        override fun update(position: Int, item: Any, type: Int) {
            if (type == Keys.VIEW_TYPE_SECTION) {
                updateSection(position, (item as String))
            } else {
                updateTodo(position, (item as Todo))
            }
        }

        private fun updateSection(position: Int, item: String) {
            // Index 0 refers to tv_text, the only view id listed for headers.
            setText(0, item)
        }

        private fun updateTodo(position: Int, item: Todo) {
            var dueDateString: String? = null
            // Dates in the current year omit the year, and other dates include it.
            if (item.noDueDate == false) {
                if (Date().year == item.dueDate.year) {
                    val simpleDateFormat = SimpleDateFormat(activity.getString(R.string.format_weekday_month_day))
                    dueDateString = simpleDateFormat.format(item.dueDate)
                } else {
                    val simpleDateFormat = SimpleDateFormat(activity.getString(R.string.format_weekday_month_day_year))
                    dueDateString = simpleDateFormat.format(item.dueDate)
                }

                if (!item.isTimeAllDay("23:59:59")) {
                    dueDateString = activity.getString(R.string.format_todo_day_and_time, dueDateString, item.getDueDateTimeString())
                }
            }
            // The indices follow the order of getChildViewIds: 0 checkbox, 1 text, 2 date/time, 3
            // subject.
            setChecked(0, item.completed)
            // Double breaks are merged first, and then every break and newline becomes a space, so
            // "a<br /><br />b\nc" is shown as "a b c" on one line.
            var todoInfo = item.todoInfo.replace("<br /><br />".toRegex(), "<br />")
            setText(1, todoInfo.replace("<br />".toRegex(), " ").replace("\n".toRegex(), " "))
            setText(2, dueDateString)
            setText(3, item.className)
        }

        override fun getChildLayoutId(type: Int): Int {
            return if (type == Keys.VIEW_TYPE_SECTION) {
                R.layout.list_item_section
            } else {
                R.layout.list_item_todo
            }
        }

        override fun getChildViewIds(type: Int): IntArray {
            return if (type == Keys.VIEW_TYPE_SECTION) {
                intArrayOf(R.id.tv_text)
            } else {
                intArrayOf(R.id.cbTodo, R.id.tvTodo, R.id.tvDateTime, R.id.tvSubject)
            }
        }

        override fun getViewTypeCount(): Int {
            // section and todo
            return 2
        }
    }
}
