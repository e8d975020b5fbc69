/*
 * Runs registered Task callbacks through an Android Handler, using each task's list position as
 * the message code, so a task is started, delayed or cancelled by its index. Starting an index
 * first removes any pending message with that code, so each task has at most one queued run.
 */
package com.vallenix.Framework;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class HandlerTask
{

	abstract public static class Task
	{
		abstract public void run();
	}

	ArrayList<Task> m_TaskList = new ArrayList<Task>();

	/**
	 * The no-argument constructor binds this Handler to the Looper of the thread that creates the
	 * HandlerTask, and tasks run on that thread.
	 */
	Handler m_Handler = new Handler()
	{

		@Override
		public void handleMessage(Message i_Message)
		{
			// Message.what is the list index, so indexes stay valid only while the list keeps its
			// order.
			m_TaskList.get(i_Message.what).run();	
		}
	};

	public void AddTask(Task i_Task)
	{
		m_TaskList.add(i_Task);
	}

	public void AddTaskStart(Task i_Task)
	{
		m_TaskList.add(i_Task);
		// The new task's index is size minus one; for example, the third task added runs as
		// message 2.
		Start(m_TaskList.size() - 1);
	}

	public void AddTaskStartDelayed(int i_DelayTime, Task i_Task)
	{
		m_TaskList.add(i_Task);
		// The arguments here are delay then task, but StartDelayed takes index then delay.
		StartDelayed(m_TaskList.size() - 1, i_DelayTime);

	}

	public void Start()
	{
		if (m_TaskList == null || m_Handler == null)
			return;

		if (m_TaskList.size() == 0)
			return;

		// Removing first makes a repeated call reschedule the run instead of queuing a second one.
		Stop(0);
		m_Handler.sendEmptyMessage(0);
	}

	public void Start(int i_TaskIndex)
	{
		if (m_TaskList == null || m_Handler == null)
			return;

		if (m_TaskList.size() == 0)
			return;

		Stop(i_TaskIndex);
		m_Handler.sendEmptyMessage(i_TaskIndex);
	}

	public void StartDelayed(int i_DelayTime)
	{
		if (m_TaskList == null || m_Handler == null)
			return;

		if (m_TaskList.size() == 0)
			return;

		Stop(0);
		m_Handler.sendEmptyMessageDelayed(0, i_DelayTime);
	}

	public void StartDelayed(int i_TaskIndex, int i_DelayTime)
	{
		if (m_TaskList == null || m_Handler == null)
			return;

		if (m_TaskList.size() == 0)
			return;

		Stop(i_TaskIndex);
		m_Handler.sendEmptyMessageDelayed(i_TaskIndex, i_DelayTime);
	}

	public void Stop()
	{
		if (m_TaskList == null || m_Handler == null)
			return;

		int i = 0;
		for (i = 0; i < m_TaskList.size(); i++)
		{
			m_Handler.removeMessages(i);
		}
	}

	public void Stop(int i_TaskIndex)
	{
		if (m_Handler == null)
			return;

		m_Handler.removeMessages(i_TaskIndex);

	}

	public void Destroy()
	{
		for (int i = 0; i < m_TaskList.size(); i++)
		{
			m_Handler.removeMessages(i);
		}

		// Once the fields are null, the Start and Stop overloads return early.
		m_Handler = null;

		m_TaskList.clear();
		m_TaskList = null;
	}

}
