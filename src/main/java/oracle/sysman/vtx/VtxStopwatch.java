/*
 * Measures time since construction or the last reset() and splits it into hours, minutes, seconds
 * and hundredths. update() recomputes every field, while the getters only return the last result.
 * So elapsedTime(), toString() or the running thread, which updates every 50 ms, must refresh the
 * fields before they are read.
 */
package oracle.sysman.vtx;

public class VtxStopwatch extends Thread {

	private long millisecond, second, minute, hour;
	private long elapsed;
	private long start;
	private long now;

	public VtxStopwatch() {
		start = System.currentTimeMillis();
	}

	public void update() {
		now = System.currentTimeMillis();
		elapsed = now - start;
		this.millisecond = 0;
		this.second = 0;
		this.minute = 0;
		this.hour = 0;

		this.second = elapsed / 1000;
		this.millisecond = elapsed % 1000;
		// The field holds hundredths, not milliseconds. For example, 3725678 ms gives 3725 s and
		// 678 → 67, then 62 min 5 s, then 1 h 2 min, which toString() shows as 01:02:05:67.
		this.millisecond = millisecond == 0 ? 0 : millisecond / 10;

		if (second > 59) {
			this.minute = second / 60;
			this.second -= minute * 60;
		}

		if (minute > 59) {
			this.hour = minute / 60;
			this.minute -= hour * 60;
		}

	}

	public long getHour() {
		return hour;
	}

	public long getMinute() {
		return minute;
	}

	public long getSecond() {
		return second;
	}

	public long getMillisecond() {
		return millisecond;
	}

	public long elapsedTime() {
		update();
		return elapsed;
	}

	public void reset() {
		start = System.currentTimeMillis();
	}

	public void run() {
		while (true) {
			try {
				Thread.currentThread().sleep(50, 0);
				update();
			}

			catch (InterruptedException ie) {
			}
		}
	}

	public String toString() {
		update();
		return new String(stringValueOf(hour) + ":" + stringValueOf(minute)
				+ ":" + stringValueOf(second) + ":"
				+ stringValueOf(millisecond));
	}

	private String stringValueOf(long value) {
		if (value < 10) {

			return new StringBuffer().append("0").append(String.valueOf(value))
					.toString();
		}

		else {
			return String.valueOf(value);
		}
	}

}
