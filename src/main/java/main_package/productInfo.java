/*
 * Holds one product row of six strings, id, name, brand, model, categoryType and categoryName,
 * each stored and returned unchanged by its accessors. categoryName is copied text, not a
 * reference to a category object.
 */
package main_package;

import java.io.Serializable;

public class productInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	String id;
	String name;
	String brand;
	String model;
	String categoryType;
	String categoryName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getCategoryType() {
		return categoryType;
	}

	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
}
