/*
 * Loads fixed reference data from JSON files in the app's assets into in-memory lists held by one
 * shared instance: vocations, projects, group types, horns, finance stages, cities, countries,
 * schools and addresses. init starts a background thread that reads and parses the files one after
 * another with Gson and sets isInit at the end. Until then, each by-id, by-name and by-filter
 * lookup, and getSchoolList, returns null. Lookups scan the lists linearly, while the plain
 * getters return the list fields themselves, which start out empty.
 */
package com.calnovio.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.City;
import com.calnovio.android.modle.Country;
import com.calnovio.android.modle.Finance;
import com.calnovio.android.modle.Horn;
import com.calnovio.android.modle.Project;
import com.calnovio.android.modle.School;
import com.calnovio.android.modle.Type;
import com.calnovio.android.modle.Vocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataCenter {

	/**
	 * Created lazily by getInstance and shared from then on.
	 */
	private static DataCenter dataCenter;

	private List<Horn> hornList = new ArrayList<>();
	private List<City> cityList = new ArrayList<>();
	private List<Vocation> vocationList = new ArrayList<>();
	private List<Country> countryList = new ArrayList<>();
	/**
	 * Filled from city.json, while cityList comes from city2.json; both hold City entries.
	 */
	private List<City> addressList = new ArrayList<>();
	/**
	 * Countries read from school.json, each carrying its own school list; schools is the flattened
	 * union of those lists.
	 */
	private List<Country> countrySchool = new ArrayList<>();
	private List<School> schools = new ArrayList<>();
	private Gson gson = new Gson();
	/**
	 * Maps a vocation name to a short label; built during init alongside vocationList.
	 */
	private HashMap<String, String> vocationMap = new HashMap<>();

	private List<Type> groupType = new ArrayList<>();

	private List<Project> projectList = new ArrayList<>();

	private List<Finance> financeList = new ArrayList<>();

	/**
	 * Written by the loading thread and read by lookups on other threads, hence volatile.
	 */
	private volatile boolean isInit = false;

	/**
	 * Changed only inside the synchronized init and never reset afterwards.
	 */
	private boolean isLoading = false;

	private DataCenter() {
	}

	public static DataCenter getInstance() {
		if (dataCenter == null) {
			dataCenter = new DataCenter();
		}
		return dataCenter;
	}

	/**
	 * isInit is set only after every file has been read. Calls made while a load is still running
	 * return without starting another loading thread.
	 */
	public synchronized void init(final Context context) {
		if (isInit || isLoading) {
			return;
		}
		isLoading = true;
		new Thread() {
			@Override
			public void run() {

				// A missing or empty file leaves that list at its previous value, which is the
				// empty list it started with.
				String vocation = FileUtils.geFileFromAssets(context, "vocation.json");

				if (!TextUtils.isEmpty(vocation)) {
					vocationList = gson.fromJson(vocation, new TypeToken<List<Vocation>>() {
					}.getType());
					if (vocationList != null) {
						for (Vocation vo : vocationList) {
							// Three names get fixed labels; any other name maps to its first
							// character, so a name such as "金融" maps to "金".
							switch (vo.getVocation_name()) {
							case "信息技术":
								vocationMap.put(vo.getVocation_name(), "IT");
								break;
							case "娱乐体育":
								vocationMap.put(vo.getVocation_name(), "艺");
								break;
							case "公关事业":
								vocationMap.put(vo.getVocation_name(), "政");
								break;
							default:
								vocationMap.put(vo.getVocation_name(), vo.getVocation_name().substring(0, 1));
								break;
							}
						}
					}
				}
				String project = FileUtils.geFileFromAssets(context, "project.json");
				if (!TextUtils.isEmpty(project)) {
					projectList = gson.fromJson(project, new TypeToken<List<Project>>() {
					}.getType());
				}
				// 获取群组类型列表
				String type = FileUtils.geFileFromAssets(context, "type.json");
				if (!TextUtils.isEmpty(type)) {
					groupType = gson.fromJson(type, new TypeToken<List<Type>>() {
					}.getType());
				}

				String horn = FileUtils.geFileFromAssets(context, "horn.json");
				if (!TextUtils.isEmpty(horn)) {
					hornList = gson.fromJson(horn, new TypeToken<List<Horn>>() {
					}.getType());
				}
				String finance = FileUtils.geFileFromAssets(context, "finance.json");
				if (!TextUtils.isEmpty(finance)) {
					financeList = gson.fromJson(finance, new TypeToken<List<Finance>>() {
					}.getType());
				}
				String city = FileUtils.geFileFromAssets(context, "city2.json");
				if (!TextUtils.isEmpty(city)) {
					cityList = gson.fromJson(city, new TypeToken<List<City>>() {
					}.getType());
				}
				String country = FileUtils.geFileFromAssets(context, "country2.json");
				if (!TextUtils.isEmpty(country)) {
					countryList = gson.fromJson(country, new TypeToken<List<Country>>() {
					}.getType());
				}

				String countryFromSchool = FileUtils.geFileFromAssets(context, "school.json");
				if (!TextUtils.isEmpty(countryFromSchool)) {
					countrySchool = gson.fromJson(countryFromSchool, new TypeToken<List<Country>>() {
					}.getType());

					if (countrySchool != null) {
						// Countries without a school list are skipped; schools keeps file order,
						// so getSchoolById returns the first match across all countries.
						for (Country coun : countrySchool) {
							if (coun.getSchool() != null) {
								schools.addAll(coun.getSchool());
							}
						}
					}

				}

				String address = FileUtils.geFileFromAssets(context, "city.json");
				if (!TextUtils.isEmpty(address)) {
					addressList = gson.fromJson(address, new TypeToken<List<City>>() {
					}.getType());
				}

				isInit = true;
			}
		}.start();
	}

	public School getSchoolById(String schoolId) {
		if (!isInit) {
			return null;
		}
		if (TextUtils.isEmpty(schoolId)) {
			return null;
		}
		for (School school : schools) {
			if (school.getSchool_id().equals(schoolId)) {
				return school;
			}
		}
		return null;
	}

	/**
	 * Returns the short label built in init for a vocation name, or null if the name is unknown.
	 */
	public String getIntalVocation(String vocation) {
		if (!isInit) {
			return null;
		}
		if (TextUtils.isEmpty(vocation)) {
			return null;
		}
		return vocationMap.get(vocation);
	}

	public Horn getHornById(String hornId) {
		if (!isInit) {
			return null;
		}
		if (TextUtils.isEmpty(hornId)) {
			return null;
		}
		for (Horn horn : hornList) {
			if (horn.getHorn_id().equals(hornId)) {
				return horn;
			}
		}
		return null;
	}

	public Finance getFinanceById(String finId) {
		if (!isInit) {
			return null;
		}
		if (TextUtils.isEmpty(finId)) {
			return null;
		}
		for (Finance fin : financeList) {
			if (fin.getStage_id().equals(finId)) {
				return fin;
			}
		}
		return null;
	}

	/**
	 * Matches either a top-level vocation id or the pid of one of its entries; in both cases the
	 * top-level vocation is returned.
	 */
	public Vocation getVocationById(String vocationId) {
		if (!isInit) {
			return null;
		}
		if (TextUtils.isEmpty(vocationId)) {
			return null;
		}
		for (Vocation vo : vocationList) {
			if (vo.getVocation_id().equals(vocationId)) {
				return vo;
			}
			for (Vocation.VocationArrEntity voArr : vo.getVocation_arr()) {
				if (voArr.getPid().equals(vocationId)) {
					return vo;
				}
			}
		}
		return null;
	}

	/**
	 * A match on a child area id returns the parent project, not the child entry.
	 */
	public Project getProjectById(String projectId) {
		if (!isInit) {
			return null;
		}
		if (TextUtils.isEmpty(projectId)) {
			return null;
		}
		for (Project pro : projectList) {
			if (pro.getArea_id().equals(projectId)) {
				return pro;
			}
			List<Project.ProjectArrEntity> child = pro.get_child();
			for (Project.ProjectArrEntity pja : child) {
				if (pja.getArea_id().equals(projectId)) {
					return pro;
				}
			}
		}
		return null;
	}

	/**
	 * A match on a sub-type id returns the parent type, not the sub-type entry.
	 */
	public Type getTypeById(String typeId) {
		if (!isInit) {
			return null;
		}
		if (TextUtils.isEmpty(typeId)) {
			return null;
		}
		for (Type type : groupType) {
			if (type.getType_id().equals(typeId)) {
				return type;
			}
			List<Type.TypeArrEntity> ta = type.getType_arr();
			for (Type.TypeArrEntity t : ta) {
				if (t.getType_id().equals(typeId)) {
					return type;
				}
			}
		}
		return null;
	}

	public City getCityById(String cityId) {
		if (!isInit) {
			return null;
		}
		if (TextUtils.isEmpty(cityId)) {
			return null;
		}
		if (cityList == null || cityList.size() <= 0) {
			return null;
		}
		for (int i = 0; i < cityList.size(); i++) {
			City city = cityList.get(i);
			// cityId is the receiver of equals and null entries are skipped, so a city with a null
			// region id does not stop the scan.
			if (city != null && cityId.equals(city.getRegion_id())) {
				return city;
			}
			
		}
		return null;
	}

	/**
	 * Exact name match only; getCitysByFilter does the prefix search.
	 */
	public City getCityByName(String cityName) {
		if (!isInit) {
			return null;
		}
		if (TextUtils.isEmpty(cityName)) {
			return null;
		}
		for (City city : cityList) {
			if (city.getRegion_name().equals(cityName)) {
				return city;
			}
		}
		return null;
	}

	public Country getCountryById(String Id) {
		if (!isInit) {
			return null;
		}
		if (TextUtils.isEmpty(Id)) {
			return null;
		}
		for (Country country : countryList) {
			if (country.getCountry_id().equals(Id)) {
				return country;
			}
		}
		return null;
	}

	/**
	 * Prefix search: the initial is compared with the upper-cased filter and the name with the
	 * filter as typed, so "b" matches an initial "B". Returns null rather than an empty list when
	 * data is not loaded or the filter is empty.
	 */
	public List<City> getCitysByFilter(String filter) {
		List<City> list = new ArrayList<>();
		if (!isInit) {
			return null;
		}
		if (TextUtils.isEmpty(filter)) {
			return null;
		}
		for (City city : cityList) {
			if (city.getInitial().startsWith(filter.toUpperCase()) || city.getRegion_name().startsWith(filter)) {
				list.add(city);
			}
		}
		return list;
	}

	public List<Country> getCountryByFilter(String filter) {
		List<Country> list = new ArrayList<>();
		if (!isInit) {
			return null;
		}
		if (TextUtils.isEmpty(filter)) {
			return null;
		}
		for (Country country : countryList) {
			if (country.getInitial().startsWith(filter.toUpperCase()) || country.getName().startsWith(filter)) {
				// Leaves out the entry whose id is "1" and whose name is 中国, even when it matches
				// the filter.
				if (!(country.getCountry_id().equals("1") && country.getName().equals("中国"))) {
					list.add(country);
				}
			}
		}
		return list;
	}

	public List<School> getSchoolList(String countryId) {
		if (!isInit) {
			return null;
		}
		// A null id falls back to "1"; an empty string does not and is searched as given.
		if (countryId == null) {
			countryId = "1";
		}
		for (Country country : countrySchool) {
			if (country.getCountry_id().equals(countryId)) {
				return country.getSchool();
			}
		}
		return null;
	}

	public List<School> getSchools() {
		return schools;
	}

	public List<Horn> getHornList() {
		return hornList;
	}

	public List<Country> getCountrySchool() {
		return countrySchool;
	}

	public List<City> getCityList() {
		return cityList;
	}

	public List<City> getAddressList() {
		return addressList;
	}

	public List<Vocation> getVocationList() {
		return vocationList;
	}

	public List<Type> getGroupType() {
		return groupType;
	}

	/**
	 * With filter true, returns a new list without the first country whose id is "1"; otherwise
	 * returns the shared list itself.
	 */
	public List<Country> getCountryList(boolean filter) {
		if (filter) {
			List<Country> list = new ArrayList<>();
			list.addAll(countryList);
			for (Country country : list) {
				if (country.getCountry_id().equals("1")) {
					list.remove(country);
					// Breaking right after the remove stops the for-each before its iterator runs
					// over the changed list.
					break;
				}
			}
			return list;
		}
		return countryList;
	}

	public List<Project> getProjectList() {
		return projectList;
	}

	public List<Finance> getFinanceList() {
		return financeList;
	}
}
