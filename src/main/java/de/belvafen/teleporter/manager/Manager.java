package de.belvafen.teleporter.manager;

/**
 * Builds the two managers and holds them. FileManager comes first, so config.yml exists before
 * LocationManager is built. LocationManager also schedules the Settings read.
 */
public class Manager {

	private FileManager fileManager;
	private LocationManager locationManager;

	public Manager() {
		setFileManager(new FileManager());
		setLocationManager(new LocationManager());
	}

	public void setLocationManager(LocationManager locationManager) {
		this.locationManager = locationManager;
	}

	public LocationManager getLocationManager() {
		return locationManager;
	}

	public void setFileManager(FileManager fileManager) {
		this.fileManager = fileManager;
	}

	public FileManager getFileManager() {
		return fileManager;
	}

}
