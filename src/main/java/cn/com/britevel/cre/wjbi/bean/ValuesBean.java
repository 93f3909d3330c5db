/*
 * Groups three beans, one each for today, last week and a year ago, behind plain getters and
 * setters. Nothing fills or checks them, so any of them may be null.
 */
package cn.com.britevel.cre.wjbi.bean;

public class ValuesBean {
	
	private AllLastweekBean lastweek;
	
	private AllTodayBean today;
	
	private AllYearagoBean yearago;

	public AllTodayBean getToday() {
		return today;
	}

	public void setToday(AllTodayBean today) {
		this.today = today;
	}
	
	public AllLastweekBean getLastweek() {
		return lastweek;
	}

	public void setLastweek(AllLastweekBean lastweek) {
		this.lastweek = lastweek;
	}

	public AllYearagoBean getYearago() {
		return yearago;
	}

	public void setYearago(AllYearagoBean yearago) {
		this.yearago = yearago;
	}

	@Override
	public String toString() {
		// Lists today first, not in field order, and a null member prints as null.
		return "ValuesBean [today=" + today + ", lastweek=" + lastweek
				+ ", yearago=" + yearago + "]";
	}

}
