/*
 * Gathers collected organization objects into per-type lists and lookup maps, and derives for each
 * folder the set of all its ancestor folder ids. initializeParentFolderMap reads only fileList and
 * writes folderParentMap, so it must run after fileList is filled.
 */
package org.garvora.collectors.sigma.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import lombok.Data;

import org.garvora.collectors.sigma.SigmaFileType;
import org.garvora.sigma.SigmaMember;
import org.garvora.sigma.SigmaResource;
import org.garvora.sigma.SigmaTeam;

@Data
public class SigmaObjects {
    private List<Workbook> workbookList = new ArrayList<>();
    private List<Tag> tagList = new ArrayList<>();
    private List<Dataset> datasetList = new ArrayList<>();
    private List<DataModel> dataModelList = new ArrayList<>();
    private List<File> fileList = new ArrayList<>();
    private List<Workspace> workspaceList = new ArrayList<>();
    private List<Workspace> excludedWorkspaceList = new ArrayList<>();
    private List<Team> teamList = new ArrayList<>();
    private List<Member> memberList = new ArrayList<>();
    private List<Connection> connectionList = new ArrayList<>();
    private Map<String, SigmaMember> memberResourceMap = new HashMap<>();
    private Map<String, SigmaTeam> teamResourceMap = new HashMap<>();
    private Map<String, SigmaResource> fileResourceMap = new HashMap<>();
    private Map<String, Connection> tableConnectionPathMap = new HashMap<>();
    private Map<String, Set<String>> folderParentMap = new HashMap<>();

    /**
     * Each folder's entry is replaced by a freshly built set, and a folder without a parent gets
     * an empty set; non-folder files get no entry.
     */
    public void initializeParentFolderMap() {
        fileList.stream().filter(file -> SigmaFileType.FOLDER.equals(file.getType()))
                .forEach(file -> {
                    Set<String> parents = new HashSet<>();
                    initializeParents(file.getId(), parents);
                    folderParentMap.put(file.getId(), parents);
                });
    }

    // Collects all ancestor ids of the given file by walking up the parent chain
    private void initializeParents(String currentFileId, Set<String> parents) {
        if (currentFileId == null) return;

        // Each level scans the whole fileList, and every file must have a non-null id or equals
        // throws here. For example, folder C with parent B, whose parent A has no parentId, yields
        // {B, A}. A parent id missing from fileList is still added but ends the walk.
        fileList.stream().filter(file -> file.getId().equals(currentFileId)).findFirst()
                .flatMap(f -> Optional.ofNullable(f.getParentId()))
                .ifPresent(parentId -> {
                            parents.add(parentId);
                            initializeParents(parentId, parents);
                        }
                );
    }
}
